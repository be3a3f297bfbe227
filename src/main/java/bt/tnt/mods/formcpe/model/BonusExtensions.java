package bt.tnt.mods.formcpe.model;

/**
 * The bonus mod has the same fields as the main one.
 */
public class BonusExtensions extends MainExtension {
}
