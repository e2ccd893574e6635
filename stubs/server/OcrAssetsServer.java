/*
 * Stands in for the host of the OCR engine's dictionaries, at the configuration's
 * "ocr_assets_url" (https, ocr-assets.example.com/ocr/1/): a zip of dictionary files for each
 * language the app's settings offer, and each zip's MD5 checksum.
 */
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * GET /ocr/1/ocr_assets_{key}.zip: the language's dictionary files in the form of the app's
 * bundled ocr_assets_en.zip (a "./" entry and "{Language}.placeholder", placeholders for the
 * engine's data, which is not part of this project), made alike on each request.
 * GET /ocr/1/ocr_assets_{key}.md5: "{md5 of that zip}  ocr_assets_{key}.zip", as md5sum writes it.
 * GET /ocr/1/ lists the files, one a line; anything else is 404.
 */
public final class OcrAssetsServer implements HttpHandler {

    static final String PATH = "/ocr/";
    private static final String FOLDER = "/ocr/1/";

    /** The dictionary key of each language (as its file names carry it) and the engine's name. */
    private static final Map<String, String> LANGUAGES = new LinkedHashMap<>();

    static {
        LANGUAGES.put("zh-cn", "ChineseSimplified");
        LANGUAGES.put("zh-tw", "ChineseTraditional");
        LANGUAGES.put("en", "English");
        LANGUAGES.put("fr", "French");
        LANGUAGES.put("de", "German");
        LANGUAGES.put("id", "Indonesian");
        LANGUAGES.put("ja", "Japanese");
        LANGUAGES.put("pt", "PortugueseBrazilian");
        LANGUAGES.put("ru", "Russian");
        LANGUAGES.put("es", "Spanish");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        StringBuilder index = new StringBuilder();
        for (Map.Entry<String, String> language : LANGUAGES.entrySet()) {
            String zip = "ocr_assets_" + language.getKey() + ".zip";
            String md5 = "ocr_assets_" + language.getKey() + ".md5";
            if (path.equals(FOLDER + zip)) {
                Exchanges.send(exchange, 200, "application/zip", zip(language.getValue()));
                return;
            }
            if (path.equals(FOLDER + md5)) {
                Exchanges.text(exchange, 200, Exchanges.md5(zip(language.getValue())) + "  " + zip + "\n");
                return;
            }
            index.append(zip).append('\n').append(md5).append('\n');
        }
        if (path.equals(FOLDER)) {
            Exchanges.text(exchange, 200, index.toString());
        } else {
            Exchanges.text(exchange, 404, "Not Found");
        }
    }

    private static byte[] zip(String language) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String name : new String[] {"./", language + ".placeholder"}) {
                ZipEntry entry = new ZipEntry(name);
                entry.setTimeLocal(LocalDateTime.of(2015, 1, 1, 0, 0));
                zip.putNextEntry(entry);
                if (!entry.isDirectory()) {
                    zip.write(("Placeholder for the OCR engine " + language
                            + " dictionary, which is not part of this project.\n")
                            .getBytes(StandardCharsets.UTF_8));
                }
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }
}
