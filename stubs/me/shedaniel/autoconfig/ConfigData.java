// Stand-in for Cloth Config's config marker type.
package me.shedaniel.autoconfig;

public interface ConfigData {
}
