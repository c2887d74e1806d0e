// Stand-in for Cloth Config's entry annotations; they only shape Cloth's generated screen, which the mod replaces.
package me.shedaniel.autoconfig.annotation;

public class ConfigEntry {
    /**
     * Not kept at run time here, unlike Cloth Config's.
     */
    public @interface Category {
        String value();
    }

    public static class Gui {
        public @interface Excluded {
        }
    }
}
