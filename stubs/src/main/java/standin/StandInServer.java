package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerAchievementAwardedEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for a Bukkit server, not Bukkit: it loads plugin jars, plays the host's part for them
 * (players, the console, the plugin manager, one world's weather) and prints what happens. Console
 * lines come from standard input; the README lists them.
 */
public class StandInServer implements Server, PluginManager, ConsoleCommandSender {
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<Handler> handlers = new ArrayList<>();
    private final Map<String, OnlinePlayer> online = new LinkedHashMap<>();
    private final Set<String> banned = new HashSet<>();
    /** What was sent to the console. */
    public final List<String> consoleMessages = new ArrayList<>();
    /** What plugin code threw; the server prints it and goes on. */
    public final List<Throwable> thrown = new ArrayList<>();
    private String weather = "clear";
    private boolean stopped;

    public static void main(String[] args) throws IOException {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        StandInServer server = new StandInServer();
        for (String jar : args) server.load(new File(jar));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; !server.stopped && (line = in.readLine()) != null; ) server.console(line);
        if (!server.stopped) server.shutdown();
    }

    public StandInServer() {
        Bukkit.setServer(this);
    }

    /** Loads a plugin jar (or a folder laid out like one) as its plugin.yml says, then enables it. */
    public void load(File jar) throws IOException {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        URL yml = loader.findResource("plugin.yml");
        if (yml == null) throw new IOException(jar + " has no plugin.yml");
        Map<String, Object> description;
        try (InputStream in = yml.openStream()) {
            description = new Yaml().load(in);
        }
        String name = String.valueOf(description.get("name"));
        JavaPlugin plugin;
        try {
            plugin = (JavaPlugin) loader.loadClass(String.valueOf(description.get("main"))).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IOException("cannot create the main class of " + jar, e);
        }
        Map<String, PluginCommand> own = new HashMap<>();
        Object declared = description.get("commands");
        if (declared instanceof Map) for (Object label : ((Map<?, ?>) declared).keySet()) own.put(String.valueOf(label), new PluginCommand(plugin));
        commands.putAll(own);
        plugin.init(name, own, new File(jar.getAbsoluteFile().getParentFile(), name));
        plugins.add(plugin);
        enablePlugin(plugin);
    }

    /** Runs one console line. */
    public void console(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "": return;
                case "join":
                    double[] at = {0, 64, 0};
                    for (int i = 0; i < 3 && i + 2 < words.length; i++) at[i] = Double.parseDouble(words[i + 2]);
                    join(words[1], at);
                    return;
                case "op": player(words[1]).op = true; System.out.println(words[1] + " is now op"); return;
                case "click": click(words[1], words[2]); return;
                case "damage": fire(words[1], new EntityDamageEvent()); return;
                case "break": fire(words[1], new BlockBreakEvent()); return;
                case "place": fire(words[1], new BlockPlaceEvent()); return;
                case "achievement": fire(words[1], new PlayerAchievementAwardedEvent()); return;
                case "chat":
                    String[] chat = line.trim().split("\\s+", 3);
                    if (!fire(words[1], new AsyncPlayerChatEvent())) System.out.println("<" + words[1] + "> " + (chat.length > 2 ? chat[2] : ""));
                    return;
                default:
            }
            if (words.length > 1 && words[1].startsWith("/") && online.containsKey(words[0])) {
                dispatchCommand(player(words[0]), line.trim().substring(words[0].length()).trim().substring(1));
            } else {
                dispatchCommand(this, line.trim());
            }
        } catch (RuntimeException e) {
            System.out.println("Cannot run '" + line + "': " + e);
        }
    }

    private void join(String name, double[] at) {
        if (banned.contains(name)) {
            System.out.println(name + " is banned and may not join");
            return;
        }
        OnlinePlayer player = new OnlinePlayer(name, at);
        online.put(name, player);
        System.out.println(name + " joined at " + player.position());
    }

    /** The player clicks a slot of the inventory open on their screen, or "outside"; true when cancelled. */
    public boolean click(String name, String slot) {
        OnlinePlayer player = player(name);
        Inventory inventory = "outside".equals(slot) ? null : player.open;
        ItemStack item = inventory == null ? null : inventory.getItem(Integer.parseInt(slot));
        if (inventory != null && item == null) item = new ItemStack(Material.AIR);
        InventoryClickEvent event = new InventoryClickEvent(inventory, item, player);
        callEvent(event);
        System.out.println(name + " clicked " + slot + ": " + (event.isCancelled() ? "cancelled" : "not cancelled"));
        return event.isCancelled();
    }

    private boolean fire(String name, Event event) {
        player(name);
        callEvent(event);
        System.out.println(event.getClass().getSimpleName() + " for " + name + (event.isCancelled() ? " cancelled" : " went through"));
        return event.isCancelled();
    }

    public OnlinePlayer player(String name) {
        OnlinePlayer player = online.get(name);
        if (player == null) throw new IllegalArgumentException("no player " + name + " online");
        return player;
    }

    public String getWeather() { return weather; }

    public boolean isStopped() { return stopped; }

    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split("\\s+");
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        PluginCommand command = commands.get(words[0]);
        if (command != null && command.getPlugin().isEnabled()) {
            try {
                return command.execute(sender, words[0], args);
            } catch (RuntimeException e) {
                report(e);
                return false;
            }
        }
        switch (words[0]) {
            case "weather":
                if (args.length != 1 || !args[0].matches("clear|rain|thunder")) break;
                weather = args[0];
                System.out.println("Weather: " + weather);
                return true;
            case "rl":
                System.out.println("Reloading");
                // The same plugin objects are disabled and then enabled again, so their fields and
                // static state survive; Bukkit's reload instead unloads the plugins and creates
                // new instances from their jars.
                for (JavaPlugin plugin : plugins) disablePlugin(plugin);
                for (JavaPlugin plugin : plugins) enablePlugin(plugin);
                System.out.println("Reload complete");
                return true;
            case "stop":
                shutdown();
                return true;
            default:
                sender.sendMessage("Unknown command: " + commandLine);
                return false;
        }
        sender.sendMessage("Usage: weather clear|rain|thunder");
        return false;
    }

    @Override
    public void shutdown() {
        System.out.println("Stopping the server");
        for (JavaPlugin plugin : plugins) disablePlugin(plugin);
        stopped = true;
    }

    private void report(Throwable e) {
        thrown.add(e);
        System.out.println("Plugin code threw:");
        e.printStackTrace(System.out);
    }

    /**
     * Always 20 in this stub, unlike Bukkit, where the limit comes from the server's settings.
     */
    @Override public int getMaxPlayers() { return 20; }

    @Override public PluginManager getPluginManager() { return this; }

    @Override public ConsoleCommandSender getConsoleSender() { return this; }

    @Override public Collection<? extends Player> getOnlinePlayers() { return new ArrayList<>(online.values()); }

    @Override public Player getPlayer(String name) { return online.get(name); }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // Only an upper bound is checked here; Bukkit also rejects a chest size that is not a
        // multiple of 9, so a size like 10 passes this stub but throws on a real server.
        if (size > 54) throw new IllegalArgumentException("a chest holds at most 54 slots, not " + size);
        return new Chest(size, title);
    }

    @Override public Plugin[] getPlugins() { return plugins.toArray(new Plugin[0]); }

    @Override
    public Plugin getPlugin(String name) {
        for (JavaPlugin plugin : plugins) if (plugin.getName().equals(name)) return plugin;
        return null;
    }

    @Override
    public void enablePlugin(Plugin plugin) {
        if (plugin.isEnabled()) return;
        try {
            ((JavaPlugin) plugin).setEnabled(true);
            System.out.println("Enabled " + plugin.getName());
        } catch (RuntimeException e) {
            report(e);
            disablePlugin(plugin);
        }
    }

    @Override
    public void disablePlugin(Plugin plugin) {
        if (!plugin.isEnabled()) return;
        ((JavaPlugin) plugin).setEnabled(false);
        handlers.removeIf(handler -> handler.plugin == plugin);
        System.out.println("Disabled " + plugin.getName());
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // getMethods finds public methods only, so a non-public @EventHandler method is skipped
        // here, while Bukkit also registers declared non-public ones.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) handlers.add(new Handler(plugin, listener, method));
        }
    }

    @Override
    public void callEvent(Event event) {
        // Handlers run in registration order, with no priorities and no ignoreCancelled; Bukkit's
        // @EventHandler supports both, and this stub's annotation has neither.
        for (Handler handler : new ArrayList<>(handlers)) {
            if (!handler.plugin.isEnabled() || !handler.method.getParameterTypes()[0].isInstance(event)) continue;
            try {
                handler.method.invoke(handler.listener, event);
            } catch (InvocationTargetException e) {
                report(e.getCause());
            } catch (IllegalAccessException e) {
                report(e);
            }
        }
    }

    @Override
    public void sendMessage(String message) {
        consoleMessages.add(message);
        System.out.println("[to console] " + message);
    }

    @Override public boolean hasPermission(String name) { return true; }

    @Override public String getName() { return "CONSOLE"; }

    private static final class Handler {
        final Plugin plugin;
        final Listener listener;
        final Method method;

        Handler(Plugin plugin, Listener listener, Method method) {
            this.plugin = plugin;
            this.listener = listener;
            this.method = method;
        }
    }

    /** A chest-style inventory shown on a player's screen. */
    private static final class Chest implements Inventory {
        private final ItemStack[] slots;
        private final String title;

        Chest(int size, String title) {
            this.slots = new ItemStack[size];
            this.title = title;
        }

        @Override
        public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
            HashMap<Integer, ItemStack> left = new HashMap<>();
            for (int i = 0; i < items.length; i++) {
                int free = Arrays.asList(slots).indexOf(null);
                if (free < 0) left.put(i, items[i]); else slots[free] = items[i];
            }
            return left;
        }

        @Override public void setItem(int index, ItemStack item) { slots[index] = item; }

        @Override public ItemStack getItem(int index) { return slots[index]; }

        @Override public int getSize() { return slots.length; }

        @Override public String getTitle() { return title; }

        @Override
        public String toString() {
            StringBuilder text = new StringBuilder(title);
            for (int i = 0; i < slots.length; i++) {
                if (slots[i] == null) continue;
                text.append("\n  ").append(i).append(' ').append(slots[i].getType()).append(':').append(slots[i].getDurability())
                        .append(' ').append(slots[i].getItemMeta().getDisplayName()).append(' ').append(slots[i].getItemMeta().getLore());
            }
            return text.toString();
        }
    }

    /** A player who joined through the console; op has every permission, any other player none. */
    public final class OnlinePlayer implements Player {
        private final String name;
        private final UUID uniqueId = UUID.randomUUID();
        public boolean op;
        public double x, y, z;
        public double health = 20;
        public int food = 20;
        /** The inventory open on this player's screen, or null. */
        public Inventory open;
        public final List<String> messages = new ArrayList<>();

        OnlinePlayer(String name, double[] at) {
            this.name = name;
            x = at[0];
            y = at[1];
            z = at[2];
        }

        String position() { return x + " " + y + " " + z; }

        @Override public String getName() { return name; }

        @Override public UUID getUniqueId() { return uniqueId; }

        @Override public boolean hasPermission(String permission) { return op; }

        @Override
        public void sendMessage(String message) {
            messages.add(message);
            System.out.println("[to " + name + "] " + message);
        }

        @Override
        public boolean teleport(Entity destination) {
            OnlinePlayer target = (OnlinePlayer) destination;
            x = target.x;
            y = target.y;
            z = target.z;
            System.out.println(name + " teleported to " + position());
            return true;
        }

        @Override public void closeInventory() { open = null; }

        @Override
        public InventoryView openInventory(Inventory inventory) {
            open = inventory;
            System.out.println(name + " sees " + inventory);
            return new InventoryView() {};
        }

        @Override
        public void kickPlayer(String message) {
            online.remove(name);
            open = null;
            System.out.println(name + " was kicked" + (message == null ? "" : ": " + message));
        }

        @Override
        public void setBanned(boolean banned) {
            if (banned) StandInServer.this.banned.add(name); else StandInServer.this.banned.remove(name);
            System.out.println(name + (banned ? " is banned" : " is no longer banned"));
        }

        @Override
        public void setHealth(double health) {
            // Any value is stored and nothing dies at 0, unlike Bukkit, which throws for health
            // outside 0 to the maximum and kills the player at 0.
            this.health = health;
            System.out.println(name + " has health " + health);
        }

        /**
         * Fixed at 20 here; in Bukkit it follows the player's max-health setting.
         */
        @Override public double getMaxHealth() { return 20; }

        @Override
        public void setFoodLevel(int food) {
            this.food = food;
            System.out.println(name + " has food " + food);
        }
    }
}
