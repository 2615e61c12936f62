/*
 * Runs the plugin end to end inside StandInServer, loaded from the compiled classes, and checks
 * its menus, actions and protection listeners by feeding console lines and slot clicks. Every test
 * starts with no config.yml, so config reads begin from an empty map. Helper methods read back the
 * names, lore and messages that players see. The server records what plugin code throws instead of
 * letting it reach the test, so the check after each test turns any such exception into a failure
 * even when every assertion passed.
 */
package net.Cyrimex.JavaBeast.AdminPanel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerAchievementAwardedEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInServer;

/** Drives the plugin as the stand-in server loads it: Admin (op) and Steve are online, Admin has typed /panel. */
class AdminPanelTest {
    /**
     * StandInServer.load gives a plugin a data folder named after it, next to the loaded path, so
     * target/classes leads here; it is deleted before each test.
     */
    private static final File CONFIG = new File("target/AdminPanel/config.yml");
    private StandInServer server;
    private StandInServer.OnlinePlayer admin;
    private StandInServer.OnlinePlayer steve;

    /** A second plugin for the Plugins menu. */
    public static class Other extends JavaPlugin {
    }

    @BeforeEach
    void start() throws IOException {
        Files.deleteIfExists(CONFIG.toPath());
        server = new StandInServer();
        // load enables the plugin right after creating it, so its command and listeners are live
        // before anyone joins.
        server.load(new File("target/classes"));
        server.console("join Admin");
        // Steve joins at 10 70 -5 instead of the default 0 64 0, so playerActions can tell from
        // Admin's coordinates that the teleport worked.
        server.console("join Steve 10 70 -5");
        // An op OnlinePlayer passes every permission check and any other player fails them all, so
        // Admin may use the panel and Steve may not.
        server.console("op Admin");
        admin = server.player("Admin");
        steve = server.player("Steve");
        // A player name followed by a word starting with / is dispatched as that player's command,
        // with the slash removed.
        server.console("Admin /panel");
    }

    @AfterEach
    void nothingThrown() {
        assertEquals(new ArrayList<Throwable>(), server.thrown);
    }

    /** Clicks each slot in turn as Admin; each click must be cancelled. */
    private void click(int... slots) {
        // server.click returns whether the click event ended up cancelled; the message names the
        // slot that was not.
        for (int slot : slots) assertTrue(server.click("Admin", String.valueOf(slot)), "click " + slot);
    }

    /** The display name in each slot of what Admin sees, null for an empty one. */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        // Reads whatever Admin has open at the time of the call, so after a click that opens
        // another menu the names come from the new menu.
        for (int i = 0; i < admin.open.getSize(); i++) names.add(admin.open.getItem(i) == null ? null : admin.open.getItem(i).getItemMeta().getDisplayName());
        return names;
    }

    private List<String> lore(Inventory inventory, int slot) {
        return inventory.getItem(slot).getItemMeta().getLore();
    }

    private String lastMessage(StandInServer.OnlinePlayer player) {
        return player.messages.get(player.messages.size() - 1);
    }

    private boolean cancelled(Event event) {
        server.callEvent(event);
        return event.isCancelled();
    }

    @Test
    void panelOpensMainMenuWithLiveCounts() {
        assertEquals("§4§lMain Menu", admin.open.getTitle());
        // The 2/20 is the two joined players over getMaxPlayers, and the 1 is because AdminPanel
        // is the only plugin loaded in this test.
        assertEquals(Arrays.asList("§bPlayers (2/20)", "§bPlugins (1)", "§bOptions", null, null, null, "§9Weather", "§2RELOAD", "§4STOP"), names());
    }

    @Test
    void playersMenuShowsHeadsThenActionMenu() {
        click(0);
        assertEquals("§4§lPlayer Menu", admin.open.getTitle());
        // Heads follow join order, because online players are kept in a LinkedHashMap, so slot 1
        // is Steve.
        assertEquals(Arrays.asList("§bAdmin", "§bSteve", null, null, null, null, null, null, null), names());
        assertEquals(Arrays.asList("§2UUID: " + steve.getUniqueId() + "§b"), lore(admin.open, 1));
        click(1);
        assertEquals("§2Steve§4", admin.open.getTitle());
        // 53 more joins make 55 players. Admin is reopened on the main menu, and the player menu
        // must come out at 54 slots, the most createInventory accepts; a larger request would
        // throw and be caught by the check after the test.
        for (int i = 0; i < 53; i++) server.console("join P" + i);
        server.console("Admin /panel");
        click(0);
        assertEquals(54, admin.open.getSize());
    }

    @Test
    void playerActions() {
        // Slot 0 opens the player menu and slot 1 then opens Steve's action menu.
        click(0, 1);
        click(0);
        assertEquals(0.0, steve.health);
        assertEquals("§7[§4AdminPanel§7]§b You killed the player Steve.", lastMessage(admin));
        // Food is lowered first so the heal in slot 1 can be seen to reset food to 20 as well as
        // health.
        steve.food = 3;
        click(1);
        assertEquals(20.0, steve.health);
        assertEquals(20, steve.food);
        assertEquals("§7[§4AdminPanel§7]§b You healed the player Steve.", lastMessage(admin));
        click(4);
        // Teleporting moves Admin onto Steve's join position.
        assertEquals(Arrays.asList(10.0, 70.0, -5.0), Arrays.asList(admin.x, admin.y, admin.z));
        assertEquals("§7[§4AdminPanel§7]§b You were teleported.", lastMessage(admin));
        click(7);
        assertNull(server.getPlayer("Steve"));
        assertEquals("§7[§4AdminPanel§7]§cYou kicked the player Steve.", lastMessage(admin));
        click(0);
        // Steve rejoins after the kick so the ban in slot 8 acts on an online player; the join
        // after it checks that the ban holds.
        server.console("join Steve");
        click(8);
        assertEquals("§7[§4AdminPanel§7]§cYou baned the player Steve.", lastMessage(admin));
        server.console("join Steve");
        // join refuses a banned name, so getPlayer stays null.
        assertNull(server.getPlayer("Steve"));
    }

    @Test
    void pluginsMenuTogglesPlugins() throws IOException {
        // Loads a second plugin, so the Plugins menu lists two entries in load order.
        server.load(new File("target/test-classes/Other"));
        click(1);
        assertEquals(Arrays.asList("§bAdminPanel", "§bOther", null, null, null, null, null, null, null), names());
        click(1);
        assertFalse(server.getPlugin("Other").isEnabled());
        // The item of a disabled plugin must carry data value 14 and that of an enabled one 13, as
        // these assertions require.
        assertEquals(14, admin.open.getItem(1).getDurability());
        click(1);
        assertTrue(server.getPlugin("Other").isEnabled());
        assertEquals(13, admin.open.getItem(1).getDurability());
        // Slot 0 is AdminPanel itself. Disabling it drops its handlers, so the next click is not
        // cancelled.
        click(0);
        assertEquals(14, admin.open.getItem(0).getDurability());
        assertFalse(server.click("Admin", "0"), "the disabled plugin's listener no longer cancels clicks");
        assertFalse(server.getPlugin("AdminPanel").isEnabled());
    }

    @Test
    void weatherMenuSetsWeather() {
        // Slot 6 on the main menu opens the weather menu.
        click(6);
        assertEquals("§bWeather", admin.open.getTitle());
        click(4);
        assertEquals("rain", server.getWeather());
        click(8);
        assertEquals("thunder", server.getWeather());
        click(0);
        assertEquals("clear", server.getWeather());
        // Slot 2 has no assertion of its own; click still requires it to be cancelled.
        click(2);
    }

    @Test
    void optionsToggleWritesConfigAndReopens() throws IOException {
        click(2);
        for (int slot = 0; slot < 5; slot++) assertTrue(lore(admin.open, slot).get(0).endsWith(": true"), "no config: every toggle true");
        click(0, 1, 2, 3, 4);
        // Config keys keep the order they were first set, because FileConfiguration stores them in
        // a LinkedHashMap, and block style writes one key per line, which gives this exact text
        // for clicks 0 to 4.
        assertEquals("damage: false\nbreak: false\nplace: false\nachivements: false\nchat: false\n", new String(Files.readAllBytes(CONFIG.toPath()), StandardCharsets.UTF_8));
        assertEquals(Arrays.asList("§bdamage: false"), lore(admin.open, 0));
        assertEquals(Arrays.asList("§bchat: false"), lore(admin.open, 4));
        // A second click on the same toggle flips damage back to true.
        click(0);
        assertEquals(Arrays.asList("§bdamage: true"), lore(admin.open, 0));
    }

    @Test
    void protectionRulesFollowTheConfig() {
        // Each event is fired with the key absent, then false, then true. The same event object is
        // reused, so its flag is cleared before the last firing, or the earlier cancel would carry
        // over.
        Event[] events = {new EntityDamageEvent(), new BlockBreakEvent(), new BlockPlaceEvent(), new PlayerAchievementAwardedEvent(), new AsyncPlayerChatEvent()};
        String[] keys = {"damage", "break", "place", "achivements", "chat"};
        for (int i = 0; i < keys.length; i++) {
            assertFalse(cancelled(events[i]), keys[i] + " absent");
            // Set in memory only, never saved, so the listener must see the change through the
            // config object it reads on each event.
            Plugin.getPlugin().getConfig().set(keys[i], false);
            assertTrue(cancelled(events[i]), keys[i] + " false");
            events[i].setCancelled(false);
            Plugin.getPlugin().getConfig().set(keys[i], true);
            assertFalse(cancelled(events[i]), keys[i] + " true");
        }
    }

    @Test
    void reloadReadsConfigAnewThenStopStops() throws IOException {
        // Options, then the damage toggle, turns damage off.
        click(2, 0);
        assertTrue(cancelled(new EntityDamageEvent()));
        // Rewrites the file while the plugin keeps its loaded config, which getConfig caches until
        // the next enable.
        Files.write(CONFIG.toPath(), "damage: true\n".getBytes(StandardCharsets.UTF_8));
        // Admin is still on the options menu, so the main menu is opened again first.
        server.console("Admin /panel");
        // Slot 7 makes the server disable and re-enable every plugin. Enabling clears the cached
        // config, so the rewritten file is read and damage goes through again.
        click(7);
        assertTrue(server.getPlugin("AdminPanel").isEnabled());
        assertFalse(cancelled(new EntityDamageEvent()));
        // Slot 8 disables all plugins and marks the server stopped.
        click(8);
        assertTrue(server.isStopped());
        assertFalse(server.getPlugin("AdminPanel").isEnabled());
    }

    @Test
    void panelRefusedWithoutPermissionOrFromTheConsole() {
        // Steve was never made op, so the permission check refuses him and no menu opens.
        server.console("Steve /panel");
        assertNull(steve.open);
        assertEquals("§7[§4AdminPanel§7]§cYou do not have permission to use this command.", lastMessage(steve));
        // A line without a player name goes to the console sender, which passes permission checks
        // but is not a Player.
        server.console("panel");
        // The list must hold only this message, so nothing earlier in the test may have written to
        // the console.
        assertEquals(Arrays.asList("[AdminPanel] This command is only for players."), server.consoleMessages);
    }

    @Test
    void clicksLeftAloneWithoutPermissionOrOutside() {
        // Steve sees Admin's menu, but because he lacks permission his click must not be cancelled
        // and the menu must stay.
        steve.openInventory(admin.open);
        assertFalse(server.click("Steve", "0"));
        assertEquals("§4§lMain Menu", steve.open.getTitle());
        // outside sends a click with a null inventory and item, which must be left alone.
        assertFalse(server.click("Admin", "outside"));
        assertEquals("§4§lMain Menu", admin.open.getTitle());
    }
}
