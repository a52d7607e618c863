/*
 * Starts one StubServer for the whole class on port 18090 and checks its /goods endpoint over
 * plain HTTP: filters, sorting, pages of 20 and error statuses. Responses are never parsed as
 * JSON. vals pulls each field's values out with a regular expression, so two pages' bodies can be
 * concatenated and read as one list.
 */
package com.dalneza.shoppingguide.server;

import static org.junit.Assert.*;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Checks the stub server against the data in stubs/data. */
public class StubServerTest {
    private static final int PORT = 18090;
    private static StubServer server;

    /**
     * One server serves every test in the class, and the tests only read from it.
     */
    @BeforeClass public static void setUp() throws IOException { server = StubServer.start(PORT); }

    @AfterClass public static void tearDown() { server.stop(); }

    @Test public void filtersNarrow() throws IOException {
        // Each case gives a query, the field to read and the value every returned item must have.
        // The tag=19.9 case checks price instead of tag.
        String[][] cases = {{"cid=2", "cid", "2"}, {"tag=9.9", "tag", "9.9"}, {"tag=19.9", "price", "19.90"},
                {"ddq=0", "ddq", "0"}, {"cid=3&tag=9.9&ddq=2", "cid", "3"}};
        for (String[] c : cases) {
            String json = get("/goods?" + c[0]);
            List<String> v = vals(json, c[1]);
            assertFalse(c[0], v.isEmpty());
            // total must equal the matches on this first page, so each filtered set here must fit
            // in one page of 20.
            assertEquals(c[0], vals(json, "total").get(0), String.valueOf(v.size()));
            for (String s : v) assertEquals(c[0], c[2], s);
        }
        // q ignores case: upper-case TEA finds three titles containing tea.
        List<String> titles = vals(get("/goods?q=TEA"), "title");
        assertEquals(3, titles.size());
        for (String t : titles) assertTrue(t, t.toLowerCase().contains("tea"));
        // q and cid narrow together, down to a single title here.
        assertEquals(List.of("Green tea 250g"), vals(get("/goods?q=green+tea&cid=3"), "title"));
    }

    @Test public void sorts() throws IOException {
        assertOrdered("latest", "time", -1);
        assertOrdered("sell", "sales", -1);
        assertOrdered("price", "price", 1);
        // sort=average must give the same ids across pages 1 and 2 as no sort, and those ids must
        // ascend as strings.
        List<String> ids = vals(get("/goods?sort=average") + get("/goods?page=2&sort=average"), "id");
        assertEquals(vals(get("/goods") + get("/goods?page=2"), "id"), ids);
        for (int i = 1; i < ids.size(); i++) assertTrue(ids.get(i - 1).compareTo(ids.get(i)) < 0);
    }

    @Test public void pages() throws IOException {
        String p1 = get("/goods?cid=1"), p2 = get("/goods?cid=1&page=2");
        int total = Integer.parseInt(vals(p1, "total").get(0));
        // cid=1 must span more than one page yet be fewer than all goods.
        assertTrue(total > 20 && total < Integer.parseInt(vals(get("/goods"), "total").get(0)));
        assertEquals(20, vals(p1, "id").size());
        // Page 2 holds the rest and repeats the total; for example, a total of 27 gives 20 then 7.
        assertEquals(total - 20, vals(p2, "id").size());
        assertEquals(String.valueOf(total), vals(p2, "total").get(0));
        // A page past the end still answers 200, with an empty data array.
        assertTrue(get("/goods?cid=1&page=3").contains("\"data\":[]"));
    }

    @Test public void errors() throws IOException {
        // Unknown paths give 404; a page that is not a positive integer gives 400.
        assertEquals(404, open("/nope").getResponseCode());
        assertEquals(400, open("/goods?page=abc").getResponseCode());
        assertEquals(400, open("/goods?page=0").getResponseCode());
    }

    /** Pages 1 and 2 must be ordered by field (dir -1 = descending). */
    private static void assertOrdered(String sort, String field, int dir) throws IOException {
        List<String> v = vals(get("/goods?sort=" + sort) + get("/goods?page=2&sort=" + sort), field);
        // 40 values means pages 1 and 2 are both full, so the check crosses the page break.
        assertEquals(40, v.size());
        for (int i = 1; i < v.size(); i++) {
            // time is compared as text, the other fields as numbers. Multiplying by dir turns a
            // descending check into the same <= 0 test: with dir -1, 120 then 80 gives c = 1, and
            // 1 * -1 <= 0 passes.
            int c = field.equals("time") ? v.get(i - 1).compareTo(v.get(i))
                    : Double.compare(Double.parseDouble(v.get(i - 1)), Double.parseDouble(v.get(i)));
            assertTrue(sort + " at " + i, c * dir <= 0);
        }
    }

    /** Values of a field, quoted or not, in order of appearance. */
    private static List<String> vals(String json, String field) {
        List<String> out = new ArrayList<>();
        // The leading quote stops "id" from matching inside "cid". The optional quote lets both
        // "x":"a" and "x":5 match. Each value ends at the first quote, comma or closing brace.
        Matcher m = Pattern.compile("\"" + field + "\":\"?([^\",}]*)").matcher(json);
        while (m.find()) out.add(m.group(1));
        return out;
    }

    private static HttpURLConnection open(String path) throws IOException {
        return (HttpURLConnection) new URL("http://127.0.0.1:" + PORT + path).openConnection();
    }

    /**
     * Fails the test, naming the path, on any status but 200, before the body is read.
     */
    private static String get(String path) throws IOException {
        HttpURLConnection c = open(path);
        assertEquals(path, 200, c.getResponseCode());
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
