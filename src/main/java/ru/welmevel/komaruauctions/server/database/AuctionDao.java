/*
 * Stores auction lots in one table of an H2 database and offers insert, lookup by id, filtered
 * paging, counting and deletion. Every statement goes through sql, which prepares it on the single
 * shared connection, hands it to a lambda that binds the parameters and runs it, and wraps any
 * SQLException in an IllegalStateException. init must run before any other method, because it
 * opens the connection and creates the table. getAuctionItems and countAuctionItems share FILTER
 * and bindFilter, so a page and its page count always use the same match rule. read turns the rows
 * into AuctionItemData.
 */
package ru.welmevel.komaruauctions.server.database;

import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lot storage: one H2 database file in the game directory, opened when the server starts.
 */
public class AuctionDao {
    /**
     * One connection serves every method; it is null until init runs, and the synchronized init
     * and sql calls serialize all use of it on the class monitor.
     */
    private static Connection connection;

    /**
     * A lot matches when its original or custom item name contains the query and its seller is the
     * seller filter, both ignoring case; an empty query or filter matches all.
     */
    private static final String FILTER = " WHERE (? = '' OR LOCATE(LOWER(?), LOWER(original_name)) > 0 OR LOCATE(LOWER(?), LOWER(custom_name)) > 0)"
            + " AND (? = '' OR LOWER(player_name) = LOWER(?))";

    /**
     * Lets each method bind and execute inside a lambda while sql owns the statement's lifetime
     * and the error handling.
     */
    private interface SqlWork<T> {
        T run(PreparedStatement statement) throws SQLException;
    }

    /**
     * The statement is closed by try-with-resources after work returns, which also closes any
     * ResultSet it produced.
     */
    private static synchronized <T> T sql(String sql, SqlWork<T> work) {
        try (PreparedStatement st = connection.prepareStatement(sql)) {
            return work.run(st);
        } catch (SQLException e) {
            throw new IllegalStateException("Auction database error", e);
        }
    }

    public static synchronized void init(Path gameDir) {
        try {
            // The absolute path puts the database under the game directory with the base name
            // komaruauctions; H2 creates the file if it does not exist yet.
            connection = DriverManager.getConnection("jdbc:h2:" + gameDir.resolve("komaruauctions").toAbsolutePath());
        } catch (SQLException e) {
            throw new IllegalStateException("Auction database error", e);
        }
        // IF NOT EXISTS keeps the lots already stored when the server restarts; ids come from
        // AUTO_INCREMENT.
        sql("CREATE TABLE IF NOT EXISTS auction_items (id INT AUTO_INCREMENT PRIMARY KEY,"
                + " player_name VARCHAR(64) NOT NULL, player_uuid VARCHAR(36) NOT NULL, price DOUBLE NOT NULL,"
                + " is_priority BOOLEAN NOT NULL, created_at BIGINT NOT NULL, serialized_item CLOB NOT NULL,"
                + " original_name VARCHAR(255) NOT NULL, custom_name VARCHAR(255) NOT NULL)", PreparedStatement::execute);
    }

    /**
     * The item's id is not written, so the database assigns a new one; callers such as
     * completeTransaction pass 0. Placeholders follow the column list in order.
     */
    public static void addAuctionItem(AuctionItemData item) {
        sql("INSERT INTO auction_items (player_name, player_uuid, price, is_priority, created_at, serialized_item,"
                + " original_name, custom_name) VALUES (?, ?, ?, ?, ?, ?, ?, ?)", st -> {
            st.setString(1, item.playerName);
            st.setString(2, item.playerUUID);
            st.setDouble(3, item.price);
            st.setBoolean(4, item.isPriority);
            st.setLong(5, item.createdAt);
            st.setString(6, item.serializedItem);
            st.setString(7, item.originalName);
            st.setString(8, item.customName);
            return st.executeUpdate();
        });
    }

    /**
     * Gives null when no row has this id.
     */
    public static AuctionItemData getAuctionItemById(int id) {
        return sql("SELECT * FROM auction_items WHERE id = ?", st -> {
            st.setInt(1, id);
            List<AuctionItemData> items = read(st.executeQuery());
            return items.isEmpty() ? null : items.get(0);
        });
    }

    /**
     * One page of matching lots: priority lots first, then newest first.
     */
    public static List<AuctionItemData> getAuctionItems(String query, String sellerFilter, int offset, int limit) {
        // id DESC breaks ties between lots with the same priority and creation time, so the order
        // stays the same between page requests. Example: page 1 with PAGE_SIZE 45 binds offset 45
        // and limit 45, which is lots 46 to 90.
        return sql("SELECT * FROM auction_items" + FILTER + " ORDER BY is_priority DESC, created_at DESC, id DESC LIMIT ? OFFSET ?", st -> {
            // FILTER takes parameters 1 to 5, so LIMIT and OFFSET are bound at 6 and 7.
            int next = bindFilter(st, query, sellerFilter);
            st.setInt(next, limit);
            st.setInt(next + 1, offset);
            return read(st.executeQuery());
        });
    }

    public static int countAuctionItems(String query, String sellerFilter) {
        return sql("SELECT COUNT(*) FROM auction_items" + FILTER, st -> {
            bindFilter(st, query, sellerFilter);
            ResultSet rs = st.executeQuery();
            // COUNT(*) always returns exactly one row, so the result of next() is not checked.
            rs.next();
            return rs.getInt(1);
        });
    }

    /**
     * An id with no row changes nothing and throws nothing; executeUpdate then returns 0.
     */
    public static void deleteAuctionItem(int id) {
        sql("DELETE FROM auction_items WHERE id = ?", st -> {
            st.setInt(1, id);
            return st.executeUpdate();
        });
    }

    /**
     * Binds the query to the three search placeholders and the seller filter to the two seller
     * placeholders, in FILTER's order, and returns the index of the next free parameter.
     */
    private static int bindFilter(PreparedStatement st, String query, String sellerFilter) throws SQLException {
        for (int i = 1; i <= 3; i++) st.setString(i, query);
        st.setString(4, sellerFilter);
        st.setString(5, sellerFilter);
        return 6;
    }

    /**
     * Reads every row until the set is exhausted; no rows gives an empty list.
     */
    private static List<AuctionItemData> read(ResultSet rs) throws SQLException {
        List<AuctionItemData> items = new ArrayList<>();
        while (rs.next()) {
            items.add(new AuctionItemData(rs.getInt("id"), rs.getString("player_name"), rs.getString("player_uuid"),
                    rs.getDouble("price"), rs.getBoolean("is_priority"), rs.getLong("created_at"),
                    rs.getString("serialized_item"), rs.getString("original_name"), rs.getString("custom_name")));
        }
        return items;
    }
}
