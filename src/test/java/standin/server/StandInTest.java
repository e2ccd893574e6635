package standin.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;

/**
 * The stand-in servers' own rules, over loopback through the run's host mapping.
 */
public class StandInTest {

    private StandIn standIn;

    @Before
    public void setUp() throws IOException {
        standIn = StandIn.start();
        standIn.mapForThisRun();
    }

    @After
    public void tearDown() {
        standIn.close();
    }

    @Test
    public void pictureMatchesItsEntryByPixelsAndNothingElse() throws IOException {
        Catalogue.Entry wine = standIn.imageMatch().catalogue().entry("cuvee-loopback");
        JsonArray matches = match(jpeg(wine.picture())).getAsJsonArray("matches");
        assertEquals(1, matches.size());
        assertEquals("wine", matches.get(0).getAsJsonObject().get("type").getAsString());

        BufferedImage gradient = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                gradient.setRGB(x, y, (x + y) / 2 * 0x010101);
            }
        }
        assertEquals(0, match(jpeg(gradient)).getAsJsonArray("matches").size());
    }

    @Test
    public void historyReachesTheAccountsOtherDevicesAndRefusesRepeatsWhole() throws IOException {
        standIn.historySync().account("alice", "ticket-a1", "ticket-a2");
        standIn.historySync().account("bob", "ticket-b");
        String add = "{\"return_full_data\":true,\"operations\":{\"adds\":[{\"event_id\":\"e1\"}],"
                + "\"deletes\":[]}}";
        assertEquals("200", sync("ticket-a1", add)[0]);

        String[] other = sync("ticket-a2", "{\"return_full_data\":true}");
        assertTrue(other[1], other[1].contains("\"event_id\":\"e1\""));
        assertTrue(sync("ticket-b", "{\"return_full_data\":true}")[1].contains("\"adds\":[]"));

        String repeat = "{\"operations\":{\"adds\":[{\"event_id\":\"e1\"},{\"event_id\":\"e2\"}]}}";
        String[] refused = sync("ticket-a2", repeat);
        assertEquals("409", refused[0]);
        assertTrue(refused[1].contains("\"errcode\":4002"));
        assertEquals(1, standIn.historySync().eventIds("alice").size());
        assertEquals("401", sync("unknown", "{}")[0]);
    }

    private static JsonObject match(byte[] jpeg) throws IOException {
        String boundary = "b0undary";
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"image/jpeg\"; "
                + "filename=\"cortica.jpg\"\r\nContent-Type: image/jpg\r\n\r\n")
                .getBytes(StandardCharsets.UTF_8));
        body.write(jpeg);
        body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        HttpURLConnection connection = post(
                "http://api.local.visual-search.example:9000/proxy/user/images",
                "multipart/form-data; boundary=" + boundary, body.toByteArray());
        return new JsonParser().parse(read(connection)).getAsJsonObject();
    }

    /** Returns the status and the body. */
    private static String[] sync(String ticket, String request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(
                "http://api.local.visual-search.example/api/v2/history/sync").openConnection();
        connection.setRequestProperty("X-Np-Ticket", ticket);
        connection = send(connection, "application/json",
                request.getBytes(StandardCharsets.UTF_8));
        return new String[] {String.valueOf(connection.getResponseCode()), read(connection)};
    }

    private static HttpURLConnection post(String url, String type, byte[] body) throws IOException {
        return send((HttpURLConnection) new URL(url).openConnection(), type, body);
    }

    private static HttpURLConnection send(HttpURLConnection connection, String type, byte[] body)
            throws IOException {
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", type);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body);
        }
        return connection;
    }

    private static String read(HttpURLConnection connection) throws IOException {
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream()
                : connection.getErrorStream();
        try (InputStream stream = in) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** As the app sends a picture: JPEG at quality 30. */
    private static byte[] jpeg(BufferedImage picture) throws IOException {
        ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
        ImageWriteParam param = writer.getDefaultWriteParam();
        param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
        param.setCompressionQuality(0.3f);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writer.setOutput(ImageIO.createImageOutputStream(out));
        writer.write(null, new IIOImage(picture, null, null), param);
        return out.toByteArray();
    }
}
