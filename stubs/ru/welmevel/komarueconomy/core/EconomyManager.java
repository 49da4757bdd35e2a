// Small replacement of KomaruEconomy's accounts (see README): balances by player name, in memory.
package ru.welmevel.komarueconomy.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EconomyManager {
    private static final Map<String, Double> BALANCES = new ConcurrentHashMap<>();

    public static double getBalance(String name) { return BALANCES.getOrDefault(name, 0.0); }

    public static void withdraw(String name, double amount) { BALANCES.merge(name, -amount, Double::sum); }

    public static void deposit(String name, double amount) { BALANCES.merge(name, amount, Double::sum); }
}
