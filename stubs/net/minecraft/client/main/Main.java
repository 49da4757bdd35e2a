// Stand-in for Minecraft's client start (host stand-in, see README): loads the mod named in META-INF/mods.toml,
// starts an integrated server, joins a player and reads console lines (one JVM, as single-player does).
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.RegisterEvent;
import ru.welmevel.komarueconomy.core.EconomyManager;

public class Main {
    public static Object mod;
    public static MinecraftServer server;
    private static final Map<String, ServerPlayer> PLAYERS = new HashMap<>();
    public static final StringBuilder OUTPUT = new StringBuilder();
    private static int mouseX;
    private static int mouseY;

    public static void main(String[] args) throws Exception {
        // Unlike Minecraft's main, which parses launch options, the only argument here is the game
        // directory, run by default.
        start(Path.of(args.length > 0 ? args[0] : "run"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // Each console line runs in order until a line reading quit or the end of input, then the
        // JVM exits.
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) exec(line);
        System.exit(0);
    }

    public static synchronized void print(String line) {
        System.out.println(line);
        OUTPUT.append(line).append('\n');
    }

    public static void start(Path gameDir) throws Exception {
        Files.createDirectories(gameDir);
        FMLPaths.GAMEDIR.path = gameDir.toAbsolutePath();
        URL toml = Main.class.getResource("/META-INF/mods.toml");
        Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(toml.openStream().readAllBytes(), StandardCharsets.UTF_8));
        if (!modId.find()) throw new IllegalStateException("mods.toml names no modId");
        Path root = Path.of(toml.toURI()).getParent().getParent();
        List<Class<?>> classes;
        try (Stream<Path> files = Files.walk(root)) {
            classes = files.map(root::relativize).map(Path::toString).filter(f -> f.endsWith(".class"))
                    .<Class<?>>map(f -> load(f.substring(0, f.length() - 6).replace('/', '.'))).toList();
        }
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId.group(1)))
                .findFirst().orElseThrow(() -> new IllegalStateException("no @Mod class for mod id " + modId.group(1)));
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        mod = modClass.getConstructor().newInstance();
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId.group(1)) && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
        }
        modBus.post(new RegisterEvent());
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        server = new MinecraftServer();
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.dispatcher));
        // Startup ends with a player named Dev joined and at the keyboard, as an as line would do.
        exec("as Dev");
    }

    private static Class<?> load(String name) {
        try {
            return Class.forName(name, false, Main.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static ServerPlayer player(String name) { return PLAYERS.get(name); }

    private static void frame(boolean print) {
        Screen screen = Minecraft.m_91087_().f_91080_;
        if (screen != null) screen.m_88315_(new GuiGraphics(print), mouseX, mouseY, 0);
        else if (print) print("no screen");
    }

    /** Runs one console line as the player at the keyboard and returns what it printed. */
    public static synchronized String exec(String line) throws InterruptedException {
        int from = OUTPUT.length();
        Minecraft minecraft = Minecraft.m_91087_();
        // Minecraft renders every frame, but here a silent frame runs before each line, so state
        // set while drawing, such as the hovered slot, is current.
        frame(false);
        String[] words = line.trim().split(" ", 2);
        String rest = words.length > 1 ? words[1] : "";
        String[] args = rest.isEmpty() ? new String[0] : rest.split(" ");
        ServerPlayer player = minecraft.f_91074_ == null ? null : minecraft.f_91074_.server;
        Screen screen = minecraft.f_91080_;
        switch (words[0]) {
            case "as" -> {
                ServerPlayer joined = PLAYERS.computeIfAbsent(rest, name -> {
                    ServerPlayer p = new ServerPlayer(server, name);
                    server.m_6846_().m_11314_().add(p);
                    print("[join] " + name);
                    return p;
                });
                minecraft.f_91074_ = joined.client;
                // Each player keeps its own screen, restored on switching, where Minecraft has one
                // player per client.
                minecraft.f_91080_ = joined.client.screen;
            }
            case "give" -> {
                String[] give = rest.split(" ", 3);
                ItemStack stack = new ItemStack(Item.byId(give[0]), give.length > 1 ? Integer.parseInt(give[1]) : 1);
                if (give.length > 2) stack.m_41698_("display").m_128359_("Name", Component.Serializer.m_130703_(Component.m_237113_(give[2])));
                if (!player.m_36356_(stack)) print("inventory full");
            }
            case "money" -> EconomyManager.deposit(player.m_7755_().getString(), Double.parseDouble(rest));
            case "inv" -> {
                for (int i = 0; i < 36; i++) {
                    ItemStack stack = player.m_150109_().m_8020_(i);
                    if (!stack.m_41619_()) print("slot " + i + ": " + stack.m_41613_() + " x " + stack.m_41786_().getString() + " (" + stack.m_41720_().id + ")");
                }
                print("balance: " + EconomyManager.getBalance(player.m_7755_().getString()));
            }
            case "click" -> {
                mouseX = Integer.parseInt(args[0]);
                mouseY = Integer.parseInt(args[1]);
                if (screen == null) print("no screen");
                else screen.mouseClicked(mouseX, mouseY, args.length > 2 && args[2].equals("right") ? 1 : 0);
            }
            // The screen is looked up for every character, since a typed character may open or
            // close a screen.
            case "type" -> rest.chars().forEach(c -> { if (minecraft.f_91080_ != null) minecraft.f_91080_.m_5534_((char) c, 0); });
            case "key" -> { if (screen != null) screen.m_7933_(Integer.parseInt(rest), 0, 0); }
            case "look" -> {
                if (args.length > 1) {
                    mouseX = Integer.parseInt(args[0]);
                    mouseY = Integer.parseInt(args[1]);
                }
                frame(true);
            }
            case "wait" -> {
                long end = System.currentTimeMillis() + Long.parseLong(rest);
                // Renders a silent frame about every 50 ms until the time has passed.
                for (long now; (now = System.currentTimeMillis()) < end; frame(false)) Thread.sleep(Math.min(50, end - now));
            }
            case "" -> { }
            default -> {
                if (!line.startsWith("/")) print("unknown line: " + line);
                else try {
                    // The command runs at once on the server's dispatcher with the current player
                    // as source, where Minecraft's client sends it by packet.
                    server.dispatcher.execute(line.trim().substring(1), new CommandSourceStack(player));
                } catch (CommandSyntaxException e) {
                    player.m_213846_(Component.m_237113_(e.getMessage()));
                }
            }
        }
        return OUTPUT.substring(from);
    }
}
