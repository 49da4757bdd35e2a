// Small replacement of KomaruEconomy's settings (see README): the currency symbol, "$" unless -Dkomarueconomy.currencySymbol is given.
package ru.welmevel.komarueconomy.config;

public class Config {
    public static String getCurrencySymbol() { return System.getProperty("komarueconomy.currencySymbol", "$"); }
}
