/*
 * Gives every test one running game, plus helpers to send console lines, find a server player by
 * name and read the client player's open menu.
 */
package ru.welmevel.komaruauctions;

import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.BeforeAll;

import ru.welmevel.komaruauctions.core.gui.AuctionMenu;

/**
 * Starts the game once per test JVM in a new game directory; tests drive it with console lines.
 */
abstract class GameTest {
    static final String SLOT_0 = "135 36";

    @BeforeAll
    static void start() throws Exception {
        // Only the first test class to run starts the game; later classes share its world and its
        // database.
        if (Main.server == null) Main.start(Files.createTempDirectory("game"));
    }

    static String run(String... lines) throws InterruptedException {
        StringBuilder out = new StringBuilder();
        // Each line's output is appended in the order the lines run.
        for (String line : lines) out.append(Main.exec(line));
        return out.toString();
    }

    static ServerPlayer player(String name) {
        return Main.player(name);
    }

    static AuctionMenu clientMenu() {
        return (AuctionMenu) Minecraft.m_91087_().f_91074_.f_36096_;
    }
}
