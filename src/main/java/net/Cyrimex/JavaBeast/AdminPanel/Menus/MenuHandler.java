/*
 * Holds the inventory titles the menus use; PlayerHandlerName carries a {Player} placeholder that
 * PlayerHandler replaces with a player's name.
 */
package net.Cyrimex.JavaBeast.AdminPanel.Menus;

public class MenuHandler {
    public static String MainMenuName = "§4§lMain Menu";
    public static String PlayerMenuName = "§4§lPlayer Menu";
    public static String PlayerHandlerName = "§2{Player}§4";
    public static String PluginMenuName = "§bPlugins";
    public static String WeatherMenuName = "§bWeather";
    public static String OptionsMenuName = "§bOptions";
}
