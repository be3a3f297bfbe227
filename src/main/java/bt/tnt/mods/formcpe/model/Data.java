/*
 * Root model for the app's JSON data, mapped by Gson through @SerializedName keys: help text,
 * config, main and bonus extension sections, and a list of recommended apps. PreferencesHelper
 * saves and restores it as JSON. getDefault builds a fresh fallback instance whose only filled-in
 * content is sixteen recommended apps, each carrying just a title.
 */
package bt.tnt.mods.formcpe.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Data {

    @SerializedName("help_text")
    @Expose
    private String helpText;
    @SerializedName("config")
    @Expose
    private Config config;
    @SerializedName("main_extension")
    @Expose
    private MainExtension mainExtension;
    /**
     * The explicit null means the list stays null when the JSON lacks recommended_apps, so a
     * reader has to check it before iterating.
     */
    @SerializedName("recommended_apps")
    @Expose
    private List<RecommendedApp> recommendedApps = null;
    @SerializedName("bonus_extensions")
    @Expose
    private BonusExtensions bonusExtensions;

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public MainExtension getMainExtension() {
        return mainExtension;
    }

    public void setMainExtension(MainExtension mainExtension) {
        this.mainExtension = mainExtension;
    }

    public List<RecommendedApp> getRecommendedApps() {
        return recommendedApps;
    }

    public void setRecommendedApps(List<RecommendedApp> recommendedApps) {
        this.recommendedApps = recommendedApps;
    }

    public BonusExtensions getBonusExtensions() {
        return bonusExtensions;
    }

    public void setBonusExtensions(BonusExtensions bonusExtensions) {
        this.bonusExtensions = bonusExtensions;
    }

    public String getHelpText() {
        return helpText;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    /**
     * Builds a new Data on every call, so callers can change what it returns without affecting
     * later calls. Config, BonusExtensions and MainExtension come from their constructors and are
     * attached unchanged. The recommended apps are added in order, so recommendedApp_1 lands at
     * index 0 and recommendedApp_16 at index 15.
     */
    public static Data getDefault() {
        Data data = new Data();

        // A new Config has appStartDelay, appodeal and appmetrica all null, since no field has an
        // initializer and none is set here.
        Config config = new Config();
        BonusExtensions bonusExtensions = new BonusExtensions();
        MainExtension mainExtension = new MainExtension();

        // Starts empty, and the sixteen add calls below leave it with size 16.
        List<RecommendedApp> recommendedApps = new ArrayList<>();

        // Only setTitle is called on each RecommendedApp, so every other field keeps whatever its
        // constructor leaves.
        RecommendedApp recommendedApp_1 = new RecommendedApp();
        // Titles are stored verbatim, including HTML entities such as &#039; and &amp;, so
        // whatever displays them decides whether they get decoded.
        recommendedApp_1.setTitle(
                "On this map you have to fall down and not fall on the block. If you fall on your block, " +
                        "consider that you trudna card made specifically to kill time. On completing the map will take about 20-40 minutes. " +
                        "If you ride the bus or subway, don&#039;t forget to get off at the right stop or station) " +
                        "How to install? " +
                        "First go to the archive " +
                        "Copy the map " +
                        "Go to games/com.mojang/minecraftWorlds " +
                        "And paste the folder you copied");
        // The eight concatenated pieces carry their own trailing spaces, except the last, so the
        // title is one line with no newline characters and the install steps run on as a single
        // paragraph.
        recommendedApps.add(recommendedApp_1);

        RecommendedApp recommendedApp_2 = new RecommendedApp();
        recommendedApp_2.setTitle(
                "\u2605 Lads, today I will tell you about a very interesting map called SkyBlock. " +
                        "I think you are all familiar with this card and the details I will not talk about it! " +
                        "Than the new skyblock is different from the old? But it differs in that now you will need to explore hell! " +
                        "Ie you download the map, install it, go to the map and you appear in the normal skyblock&#039;e to go to hell," +
                        " you need to try to build a portal on this course it will take a lot of time!;)In General, I told you the features of the new SkyBlock&#039;a and waiting for your comments about him! Good luck to everyone!");
        recommendedApps.add(recommendedApp_2);

        // Has no escapes or entities. Sentences in the first piece meet without a space after the
        // period, as in pE.With, and the stored title keeps them that way.
        RecommendedApp recommendedApp_3 = new RecommendedApp();
        recommendedApp_3.setTitle(
                "Ruby Tools Mod is a creative and great mod which was created by ExampleCrafter.It is about tools in Minecraft pE.With this mod, you will have a new tool which can help you so much.It is Ruby Tools.Ruby is a treasured material in Minecraft PE.It is used to manufacture weapons and armor set.This mod adds some new items which were made from ruby to the game.You can feel the power of it when confronted with enemies.All new items are in your creative inventory. Ruby ToolsAuthor:ExampleCrafter " +
                        "Download");
        recommendedApps.add(recommendedApp_3);

        RecommendedApp recommendedApp_4 = new RecommendedApp();
        recommendedApp_4.setTitle("Zombie World\u00a0adds an apocalyptic feel to the world of Minecraft.\u00a0Everywhere you turn there will be zombies and they are just as hostile during the day as they are during night. To survive this world of horror you\u00a0must kill zombies to get the items needed\u00a0to craft zombie-proof armor, night vision goggles and firearms.This mod is entirely in Portuguese/Spanish but we\u2019ve done our best to translate the names of things to English in this post. " +
                "Creator:\u00a0,\u00a0 Armors " +
                "Once you\u2019ve spawned zombies will randomly start to spawn. The world has quickly gone mad and the only ones who are surviving are those who can protect themselves.\u00a0Choose from three different armors sets and plenty of\u00a0weapons. In this case I decided togo with the Night Vision Goggles and a Bulletproof Vest. " +
                "Night Vision Goggles (1700) \u2013 only creative inventory " +
                "Bulletproof Vest (1701) \u2013 only creative inventory " +
                "Press the buttons on the right side of the screen to enable armor protection and night vision.There is also an FBI armor set and a Modern Soldier armor set which you can use.\u00a0You can find IDs for those items further down on this page. Neither of the two sets provide any extra GUI or special abilities. They are just for the looks. " +
                "Weapons " +
                "There are tons of weapons but only a handful of them can actually be crafted.\u00a0Some of the weapons require money (dollars) to be crafted. Money\u00a0can be crafted or obtained by killing the different types of zombies.Magnum .44 (1703) \u2013 4 iron ingots + 1 x 100 Dollars " +
                "Medic Kit (1702) \u2013 dropped by Medics " +
                "AA12 (1704) \u2013 1 x 100 Dolars + 5 iron ingots " +
                "AK47 (1705) \u2013 1 x 100 Dollars + 5 iron ingots + 1 gunpowder " +
                "AK74 (1706) \u2013 1 x 100 Dollars + 5 iron ingots + 2 gunpowders " +
                "Desert Eagle (1707) \u2013 1 x 20\u00a0Dollars + 4 iron ingots " +
                "R 870 (1708) \u2013 1 x 100 Dollars + 5 iron ingots + 3 gunpowders " +
                "G3 (1709) \u2013 1 x 100 Dollars + 4 iron ingots + 2 gunpowders " +
                "1 Dollar (1715) \u2013 1 iron ingot OR dropped by Blooding Zombies " +
                "2 Dollars (1711) \u2013 2 x 1 Dolars OR dropped by Clickers, Day Zombies " +
                "5 Dollars (1712) \u2013 2 x 2 Dollars + 1 Dollar " +
                "20 Dollars (1713) \u2013 4 x 5 Dollars " +
                "100 Dollars (1714) \u2013 5 x 20 dollars OR dropped by Iron Golem Zombie " +
                "Scroll down to the bottom of the post to find IDs for weapons which can only be obtained by using the creative inventory or a commands mod. " +
                "Zombies " +
                "There are a couple of new zombies and all of them spawn at random during the night and day. Kill zombies to get\u00a0money which you can use to craft weapons.Other Item IDs " +
                "The following items can only be obtained by using the creative inventory or by usingto give yourself the items in survival mode. " +
                "FBI Helmet (1721) " +
                "FBI Chest (1722) " +
                "FBI Leggings (1723) " +
                "FBI Boots (1724) " +
                "Modern Soldier Helmet (1725) " +
                "Modern Soldier Chestplate (1726) " +
                "Modern Soldier Leggings (1727) " +
                "Modern Soldier Boots (1728) " +
                "US Gun (1716) " +
                "Barret (1717) " +
                "GL6 (1718) " +
                "RPK (1719) " +
                "AT4 (1720) " +
                "Medic Spawn Egg (1729) " +
                "Iron Golem Zombie (1730) " +
                "Install Guide " +
                "Useto extract\u00a0Zumbie Sagas Mod v3.0 0.15.X.zip " +
                "Copy the\u00a0ZS-Sounds folder and move it to /games/com.mojang/ " +
                "Start BlockLauncher andRestart BlockLauncher.");
        recommendedApps.add(recommendedApp_4);


        RecommendedApp recommendedApp_5 = new RecommendedApp();
        recommendedApp_5.setTitle(
                "Blinded by thirst for revenge, wanting to see the blood run from those that ruined you life; you take your sword and salts to start your adventure. " +
                        "A great road is front of you, do you have the value of start to explore it? " +
                        "You\u2019ll spend the forest and got to the temple? " +
                        "The answer is in your courage and your courage. " +
                        "Solrecuerda: \u201cyou have everything you need to survive\u201d " +
                        "* English version not available. " +
                        "* This is the first map of the saga. The link goes to the YouTube video because in the mean necessary things on the map. " +
                        "* If you record it you leave the link of this website. " +
                        "* It gives credits to ExampleFriend " +
                        "* only that: " +
                        "3 Screenshots:\u00a0 " +
                        "RAYO-DE-LUZAuthor:\u00a0SampleMapper " +
                        "Download:");
        recommendedApps.add(recommendedApp_5);

        // Two pieces lack a trailing space, so their neighbours run together: the joined text
        // reads inventory.Creator: and screen.Here where those pieces meet.
        RecommendedApp recommendedApp_6 = new RecommendedApp();
        recommendedApp_6.setTitle("The\u00a0BackTools Mod adds a feature which makes it possible to carry tools on your back.\u00a0You can carry everything from pickaxes to swords. Not only does it look totally badass but it is also quite\u00a0useful as\u00a0it frees up one slot in your inventory." +
                "Creator:\u00a0DemoModder,How does it work? " +
                "To carry a tool on your back simply hold the item in your hand and then\u00a0tap on the ground to place it on your back. " +
                "To hold the tool in your hand again press the\u00a0B button on the right side of the screen." +
                "Here is a list of tools which you can carry (more will likely be added in the future): " +
                "Swords " +
                "Pickaxes " +
                "Axes " +
                "Bow " +
                "Sticks " +
                "This is an early beta of the mod so it\u2019s not perfect. " +
                "But it\u2019s definitely useful as it will free up one slot in your inventory when you carry a tool on your back.");
        recommendedApps.add(recommendedApp_6);

        // The bracketed tag [Puzzle] and the run of exclamation marks pass through as typed, since
        // getDefault never escapes or checks title characters.
        RecommendedApp recommendedApp_7 = new RecommendedApp();
        recommendedApp_7.setTitle(
                "BrainCube [Puzzle] Map is a map puzzle, where wisdom and patience are crowned. " +
                        "If you want to check intelligence and his patience, then this map is the best choice.Simply is a room and you\u2019re locked in there, by all means please exit the room. " +
                        "Be aware of all the details around you, the things that may help you a lot, try all the options that you think right, not lazy but just hard. " +
                        "Rules " +
                        "Never break blocks " +
                        "Play on peaceful " +
                        "Never ride minecarts " +
                        "Have Fun!!! " +
                        "Screenshots:\u00a0 " +
                        "BrainCubeBrainCubeBrainCubeAuthor:\u00a0PuzzleMakerX " +
                        "Download:");
        recommendedApps.add(recommendedApp_7);

        RecommendedApp recommendedApp_8 = new RecommendedApp();
        recommendedApp_8.setTitle("Devil\u2019s Dimension Mod is a great and creative mod which is about dimensions in Minecraft PE.It was created by SampleAuthor.This mod provides you a new Dimension which is called Devil\u2019s Dimension.You will meet many new monsters and you have to find ways to beat them to get items.You need collect runes by fighting with new strong mobs and enemies.Devil\u2019s Dimension was spawned randomly in your world.So you need to find the portal to this Dimension.If you can\u2019t get the portal to spawn make sure to create a new world. " +
                "Devil\u2019s DimensionDevil\u2019s DimensionDevil\u2019s DimensionDevil\u2019s DimensionDevil\u2019s DimensionAuthor:\u00a0SampleAuthor " +
                "Download");
        recommendedApps.add(recommendedApp_8);

        RecommendedApp recommendedApp_9 = new RecommendedApp();
        recommendedApp_9.setTitle(
                "The\u00a0Extra Doors Mod adds 16 new doors to Minecraft. All of the doors can be obtained either\u00a0by using the creative inventory or crafting them in survival mode.\u00a0It\u2019s a good mix of doors consisting of everything from Japanese\u00a0Shoji doors to chunky gold and diamond doors.Creator:\u00a0,All doors use the\u00a0same animation and sounds which are used for the\u00a0default doors in Minecraft. It\u2019s only the\u00a0texture model which has been changed. You can find a full list of IDs and crafting recipes further down on this page.IDs &amp; Crafting Recipes " +
                        "Cobblestone Door (427) \u2013 6 cobblestones " +
                        "Diamond Door (428) \u2013 6 diamonds " +
                        "Iron Glass Door (429) \u2013 3 glass blocks + 3 iron ingots " +
                        "Gold Door (430) \u2013 6 gold ingots " +
                        "Gold Glass Door (431) \u2013 3 gold ingots + 3 glass blocks " +
                        "Nether Door (432) \u2013 6 nether bricks " +
                        "Obsidian Door (433) \u2013 6 obsidians " +
                        "Quartz Door (434) \u2013 6 quartz blocks " +
                        "Sandstone Door (435) \u2013 6 sandstone blocks " +
                        "Smooth Sandstone Door (436) \u2013 6 smooth sandstone blocks " +
                        "Stone Door (437) \u2013 6 stone blocks " +
                        "Stone Brick Door (438) \u2013 6 stone bricks " +
                        "Cracked Stone Brick Door (439) \u2013 6 cracked stone bricks " +
                        "Birch Door (440) \u2013 6 birch wood blocks " +
                        "Jungle Door (441) \u2013 6 jungle wood planks " +
                        "Spruce Door (442) \u2013 6 spruce wood planks " +
                        "Acacia Door (443) \u2013 6 acacia wood planks " +
                        "Dark Oak Door (444) \u2013 6 dark oak planks " +
                        "Iron Bar Door (445) \u2013 6 iron bars " +
                        "Sh\u014dji Door (446) \u2013 3 oak wood planks + 3 paper " +
                        "Lab Door (447) \u2013 4 iron ingots + 2 gold ingots");
        recommendedApps.add(recommendedApp_9);

        RecommendedApp recommendedApp_10 = new RecommendedApp();
        recommendedApp_10.setTitle("There will be a dozen jobs that you have to do with this map to build several cities fly across the sky and fighting with other players. Basically, this map is the same as any map skywar, build your own powerful Empire to fight with other players, trying to take the victory. " +
                "The following are some of the tasks you need to do: " +
                "Get Apple " +
                "Building your own house " +
                "Make a cobblestone generator " +
                "Please make a bow " +
                "Please make an arrow " +
                "Please make the bed " +
                "Get full birch wood " +
                "Please make sugar " +
                "Get a pumpkin " +
                "Get a watermelon " +
                "Please create a green dye " +
                "Please make mushroom stew " +
                "Make a Monster Generator " +
                "Please make bread " +
                "Screenshots:\u00a0 " +
                "5\u00d75-Sky-Survival5\u00d75-Sky-Survival5\u00d75-Sky-SurvivalAuthor:\u00a0SkyBuilderY " +
                "Download:");
        recommendedApps.add(recommendedApp_10);

        RecommendedApp recommendedApp_11 = new RecommendedApp();
        recommendedApp_11.setTitle("A map about the inmates, this theme in the world of MCPE appeared not long ago (around the year 2013) but it has created a great wave. \u00a0And today we would like to introduce to you a map on that topic but the author adapted into a form of parkour game. Also very interesting, isn\u2019t it? I think that is a great idea. Have fun! " +
                "Screenshots:\u00a0 " +
                "PrisionPrisionPrisionAuthor:\u00a0 " +
                "MapFan123 " +
                "Download:");
        recommendedApps.add(recommendedApp_11);

        RecommendedApp recommendedApp_12 = new RecommendedApp();
        recommendedApp_12.setTitle("The mod adds a new kind of animal to Minecraft \u2013 hamsters. It\u2019s a little cute, fluffy creature. At the moment there are eight different colors, as seen on the first image below.Use hamster seeds (food) to feed them with if you want tot tame one. For some odd reason too, the mod also allow you to have them placed on your head. " +
                "Not sure how helpful it is to wear a hamster as a hat but it\u2019s a fun thing about the mod we should let be known. " +
                "Creator:\u00a0PortMaker created it for MCPE. PcModderA, PcModderB and PcModderC created the original mod for PC.");
        recommendedApps.add(recommendedApp_12);

        // The mostly uppercase text is stored as typed, since getDefault never changes case, trims
        // or shortens a title.
        RecommendedApp recommendedApp_13 = new RecommendedApp();
        recommendedApp_13.setTitle("HELLO THIS IS SKY WAR I ADD SOME REDSTONE SO THE 4 PLAYERS NEED TO STAY INTHE PRESURE PLATE TO BE ABLE TO OPEN THE DOORS AND THERES IS A RESET BLOCK TO CLOSE THE DOORS TO STAR OVER THX FOR DOWNLOAD AND GIVE SOME LIKES THIS. " +
                "Thank you for your attention to my website in last time, please continue follow and favor to have most wonderful moments. " +
                "Screenshots:\u00a0 " +
                "SKY WAR 4 PLAYERSSKY WAR 4 PLAYERSSKY WAR 4 PLAYERSAuthor:\u00a0EXAMPLE BUILDER " +
                "Download:");
        recommendedApps.add(recommendedApp_13);

        RecommendedApp recommendedApp_14 = new RecommendedApp();
        recommendedApp_14.setTitle("On the map of Modern Mansion is a gorgeous mansion with a bunch of different interiors in it. " +
                "The property also includes a pool, basketball court, and inside you&#039;ll find various options of interior of modern mansion.Insertion of Modern Mansion: " +
                "Download the archive with the map " +
                "Folder from the archive to unpack in /games/com.mojang/MinecraftWorlds/ " +
                "Card is installed, enjoy the game!");
        recommendedApps.add(recommendedApp_14);


        // Ends at Download: with nothing after the colon, like entries 5, 7, 10, 11 and 13.
        // Entries 3 and 8 end in Download without a colon.
        RecommendedApp recommendedApp_15 = new RecommendedApp();
        recommendedApp_15.setTitle(
                "Sky Islands [Survival] Map is a map that includes 20 large and small islands, " +
                        "all the Islands are hovering on air. This is an interesting map, when you want to go from the island to the other island you need to build a bridge. " +
                        "There are many types of terrain in this map and also you will enjoy a beautiful landscape when seen from above. " +
                        "Rules " +
                        "Set difficulty to max " +
                        "Preferably don\u2019t use mods " +
                        "Screenshots:\u00a0 " +
                        "Sky IslandsSky IslandsSky IslandsSky IslandsSky IslandsAuthor:\u00a0 " +
                        "IslandMaker " +
                        "Download:");
        recommendedApps.add(recommendedApp_15);

        RecommendedApp recommendedApp_16 = new RecommendedApp();
        recommendedApp_16.setTitle("Granny Horror mansion is the expanded version of original granny! Now it\u2019s expanded in a massive mansion! Collect 3 keys and escape the mansion! Watch out, the Granny is chasing you! If all the key hunters die, then theGranny wins! But if all the hunters collect the keys and escape out of the front door, then they win! " +
                "How to play? " +
                "Granny mansion map is a cool minigame! This Granny map is spooky and will scare all of your friends.. " +
                "If you\u2019re the Granny you must kill all hunters! " +
                "If you\u2019re a Hunter you must find all 3 keys hidden in the mansion! Then escape without dying! " +
                "TheGranny can turn the lights off for a short period of time as a power-up.");
        recommendedApps.add(recommendedApp_16);

        // All five fields are filled, so no getter on a default instance returns null. Help text
        // is set to an empty string rather than left null.
        data.setConfig(config);
        data.setHelpText("");
        data.setBonusExtensions(bonusExtensions);
        data.setMainExtension(mainExtension);
        data.setRecommendedApps(recommendedApps);

        return data;
    }

}
