/*
 * File utilities: name and extension helpers for URI strings, extraction of a zip archive into a
 * folder followed by deletion of the archive, and a free-space query for a storage path.
 */
package bt.tnt.mods.formcpe.helper;

import android.net.Uri;
import android.os.StatFs;
import android.webkit.MimeTypeMap;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileHelper {

    /**
     * Takes the last path segment: for a URI path /maps/world.zip the segments are [maps,
     * world.zip] and the result is world.zip. A URI with no path segments makes get(-1) throw.
     */
    public static String getNameByUri(String uri) {
        List<String> names = Uri.parse(uri).getPathSegments();
        return names.get(names.size() - 1);
    }

    public static String getFileExtension(String uri) {
        return MimeTypeMap.getFileExtensionFromUrl(uri);
    }

    /**
     * Drops the extension plus its dot: for photo.png the extension is png, so substring(0, 9 - 3
     * - 1) keeps photo. With no extension the input comes back unchanged.
     */
    public static String getNameWithoutExtension(String url) {
        String extension = getFileExtension(url);
        return extension.isEmpty() ? url : url.substring(0, url.length() - extension.length() - 1);
    }

    /**
     * Copies each entry through a 2048-byte buffer. Each entry's streams are closed in finally
     * even if a write fails, and the archive is closed before deletion is tried. mkdir creates
     * only the last folder level, so the parent of to must already exist.
     */
    public static void unzip(String from, String to) throws Exception {
        File zipFile = new File(from);
        ZipFile zip = new ZipFile(zipFile);
        File file = new File(to);
        file.mkdir();

        try {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String entryName = entry.getName();
                File entryFile = new File(to, entryName);
                // skip entries whose path would leave the target folder
                if (!entryFile.getCanonicalPath().startsWith(file.getCanonicalPath() + File.separator)) {
                    continue;
                }
                // Parent folders are created for each entry because a file can sit in a subfolder
                // that has no directory entry of its own before it.
                entryFile.getParentFile().mkdirs();
                if (!entry.isDirectory()) {
                    BufferedInputStream bi = new BufferedInputStream(zip.getInputStream(entry));
                    byte[] buffer = new byte[2048];
                    FileOutputStream fos = new FileOutputStream(entryFile);
                    BufferedOutputStream bos = new BufferedOutputStream(fos, buffer.length);
                    int size;
                    try {
                        while ((size = bi.read(buffer, 0, buffer.length)) != -1) {
                            bos.write(buffer, 0, size);
                        }

                        bos.flush();
                    } finally {
                        bos.close();
                        bi.close();
                    }
                }
            }
        } finally {
            zip.close();
        }
        // This point is reached only when every entry was written and the zip closed. An exception
        // during extraction skips it and leaves the archive on disk.
        try {
            zipFile.delete();
        } catch (Exception ignored) {
        }
    }

    public static long getFreeStorage(String path) {
        StatFs stat = new StatFs(path);
        // Both factors are widened to long before multiplying: 4096-byte blocks times 1,000,000
        // free blocks is 4,096,000,000, which is beyond the int maximum of 2,147,483,647.
        return (long) stat.getBlockSize() * (long) stat.getAvailableBlocks();
    }

}
