/*
 * Stands in for the image-match partner's recognition catalogue (the server behind the app's
 * @CorticaEndpoint): a few reference pictures, drawn here, each with the metadata that server
 * sends for a landmark, a wine, a book, a product, a brand and a food, each with a similar
 * product (and the landmark with an app to go with it).
 */
package standin.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The reference entries and the picture comparison: a picture matches the entry whose 16x16 grey
 * thumbnail it correlates with best, if that correlation reaches {@link #MATCH}.
 */
public final class Catalogue {

    /** Lowest thumbnail correlation that counts as the same picture. */
    static final double MATCH = 0.9;

    private static final int SIZE = 240;
    private static final int THUMB = 16;
    /** Stands for the address of the entry's own picture on this server in the metadata text. */
    static final String IMAGE = "@IMAGE@";

    /** One recognisable thing: its type as the server names it, its metadata and its picture. */
    public static final class Entry {
        public final String key;
        public final String type;
        public final String barcode;
        private final String data;
        private final BufferedImage picture;
        private final double[] thumb;

        Entry(String key, String type, String barcode, String data, BufferedImage picture) {
            this.key = key;
            this.type = type;
            this.barcode = barcode;
            this.data = data;
            this.picture = picture;
            this.thumb = thumbnail(picture);
        }

        /** The reference picture, as a camera would take it. */
        public BufferedImage picture() {
            BufferedImage copy = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_RGB);
            copy.getGraphics().drawImage(picture, 0, 0, null);
            return copy;
        }

        /** The entry's conceptSpecificData, with picture addresses under imageBase. */
        JsonObject conceptSpecificData(String imageBase) {
            String text = data.replace(IMAGE, imageBase + "/catalogue/" + key + ".png");
            return new JsonParser().parse(text).getAsJsonObject();
        }
    }

    /** A picture's best entry and how well it matched. */
    static final class Match {
        final Entry entry;
        final double score;

        Match(Entry entry, double score) {
            this.entry = entry;
            this.score = score;
        }
    }

    private final List<Entry> entries;

    public Catalogue() {
        List<Entry> list = new ArrayList<>();
        list.add(new Entry("harbour-tower", "landmark", null, LANDMARK, landmark()));
        list.add(new Entry("cuvee-loopback", "wine", null, WINE, wine()));
        list.add(new Entry("loopback-atlas", "book", null, BOOK, book()));
        list.add(new Entry("travel-kettle", "product", "4006381333931", PRODUCT, product()));
        list.add(new Entry("northwind", "brand", null, BRAND, brand()));
        list.add(new Entry("margherita", "food", null, FOOD, food()));
        entries = Collections.unmodifiableList(list);
    }

    public List<Entry> entries() {
        return entries;
    }

    public Entry entry(String key) {
        for (Entry entry : entries) {
            if (entry.key.equals(key)) {
                return entry;
            }
        }
        return null;
    }

    Entry byBarcode(String barcode) {
        for (Entry entry : entries) {
            if (entry.barcode != null && entry.barcode.equals(barcode)) {
                return entry;
            }
        }
        return null;
    }

    /** The entry the picture shows, or null when it is like none of them. */
    Match match(BufferedImage picture) {
        double[] thumb = thumbnail(picture);
        Match best = null;
        for (Entry entry : entries) {
            double score = correlation(thumb, entry.thumb);
            if (score >= MATCH && (best == null || score > best.score)) {
                best = new Match(entry, score);
            }
        }
        return best;
    }

    /**
     * Grey levels averaged over a 16x16 grid, shifted to mean 0 and scaled to length 1; all zeros
     * for a picture of one flat grey.
     */
    static double[] thumbnail(BufferedImage picture) {
        int width = picture.getWidth();
        int height = picture.getHeight();
        double[] sums = new double[THUMB * THUMB];
        int[] counts = new int[THUMB * THUMB];
        for (int y = 0; y < height; y++) {
            int row = y * THUMB / height;
            for (int x = 0; x < width; x++) {
                int rgb = picture.getRGB(x, y);
                double grey = 0.299 * ((rgb >> 16) & 0xff) + 0.587 * ((rgb >> 8) & 0xff)
                        + 0.114 * (rgb & 0xff);
                int cell = row * THUMB + x * THUMB / width;
                sums[cell] += grey;
                counts[cell]++;
            }
        }
        double mean = 0;
        for (int i = 0; i < sums.length; i++) {
            sums[i] /= Math.max(1, counts[i]);
            mean += sums[i] / sums.length;
        }
        double length = 0;
        for (int i = 0; i < sums.length; i++) {
            sums[i] -= mean;
            length += sums[i] * sums[i];
        }
        length = Math.sqrt(length);
        for (int i = 0; i < sums.length; i++) {
            sums[i] = length < 1e-6 ? 0 : sums[i] / length;
        }
        return sums;
    }

    static double correlation(double[] a, double[] b) {
        double sum = 0;
        for (int i = 0; i < a.length; i++) {
            sum += a[i] * b[i];
        }
        return sum;
    }

    private static Graphics2D canvas(BufferedImage image, Color background) {
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(background);
        g.fillRect(0, 0, SIZE, SIZE);
        return g;
    }

    private static BufferedImage landmark() {
        BufferedImage image = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = canvas(image, new Color(200, 225, 255));
        g.setColor(new Color(60, 140, 60));
        g.fillRect(0, 170, SIZE, 70);
        g.setColor(new Color(70, 60, 55));
        g.fillPolygon(new int[] {95, 145, 135, 105}, new int[] {175, 175, 60, 60}, 4);
        g.fillPolygon(new int[] {100, 140, 120}, new int[] {60, 60, 15}, 3);
        g.dispose();
        return image;
    }

    private static BufferedImage wine() {
        BufferedImage image = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = canvas(image, new Color(245, 245, 240));
        g.setColor(new Color(60, 10, 25));
        g.fillRoundRect(85, 85, 70, 145, 30, 30);
        g.fillRect(108, 15, 24, 80);
        g.setColor(new Color(240, 230, 200));
        g.fillRect(92, 140, 56, 50);
        g.dispose();
        return image;
    }

    private static BufferedImage book() {
        BufferedImage image = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = canvas(image, new Color(30, 40, 110));
        g.setColor(new Color(240, 220, 120));
        g.fillRect(20, 35, 200, 45);
        g.setColor(new Color(230, 120, 40));
        g.fillRect(0, 175, SIZE, 65);
        g.dispose();
        return image;
    }

    private static BufferedImage product() {
        BufferedImage image = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = canvas(image, new Color(215, 215, 215));
        g.setColor(new Color(200, 60, 60));
        g.fillRect(30, 90, 120, 120);
        g.setColor(new Color(240, 140, 140));
        g.fillPolygon(new int[] {30, 150, 210, 90}, new int[] {90, 90, 40, 40}, 4);
        g.setColor(new Color(110, 25, 25));
        g.fillPolygon(new int[] {150, 210, 210, 150}, new int[] {90, 40, 160, 210}, 4);
        g.dispose();
        return image;
    }

    private static BufferedImage brand() {
        BufferedImage image = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = canvas(image, new Color(250, 210, 40));
        g.setColor(Color.BLACK);
        g.fillOval(30, 30, 180, 180);
        g.setColor(Color.WHITE);
        g.fillOval(65, 65, 110, 110);
        g.setColor(Color.BLACK);
        g.fillOval(100, 100, 40, 40);
        g.dispose();
        return image;
    }

    private static BufferedImage food() {
        BufferedImage image = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = canvas(image, new Color(90, 60, 40));
        g.setColor(new Color(250, 250, 250));
        g.fillOval(15, 15, 210, 210);
        g.setColor(new Color(220, 120, 50));
        g.fillOval(40, 40, 160, 160);
        g.setColor(new Color(250, 245, 225));
        g.fillOval(70, 70, 30, 30);
        g.fillOval(130, 90, 30, 30);
        g.setColor(new Color(40, 130, 40));
        g.fillOval(95, 140, 25, 20);
        g.dispose();
        return image;
    }

    private static final String LANDMARK = """
            {"metadata": {"name": "Harbour Tower", "location_id": "1001",
              "geo_location": {"latitude": 59.3251, "longitude": 18.0711},
              "rating": 4.5, "ranking": "#3 of 120 things to do", "address": "1 Harbour Quay",
              "phone": "+46 8 555 0100", "webUrl": "https://landmarks.example/harbour-tower",
              "showReviewsUrl": "https://landmarks.example/harbour-tower/reviews",
              "num_reviews": "1520", "description": "A signal tower at the harbour entrance.",
              "fee": "no", "photo": [{"resolution": "250x250", "image_url": "@IMAGE@"}]},
             "searchResult": {"text_results": "https://search.example/?q=Harbour+Tower",
              "image_results": "https://search.example/images?q=Harbour+Tower"},
             "similarProducts": [{"title": "Harbour Tower model", "price": "$19", "vendor": "Shop",
              "image_url": "@IMAGE@", "product_page_url": "https://shop.example/tower-model"}],
             "appRecommendations": [{"title": "Harbour Walks", "price": "Free",
              "description": "Walks around the harbour", "image_url": "@IMAGE@",
              "product_page_url": "market://details?id=example.harbour.walks"}]}
            """;

    private static final String WINE = """
            {"metadata": {"wine_name": "Cuvee Loopback", "winery_name": "Domaine Localhost",
              "wine_type": "Red Wine", "food_pairing": [{"food_id": 4, "food_name": "Beef"}],
              "winery_gps": "44.8378,-0.5792", "short_description": "Dark fruit, soft tannins.",
              "wine_region_name": "Bordeaux", "thumb": "@IMAGE@",
              "buy_page": "https://wines.example/cuvee-loopback", "vintage_name": "2010",
              "wine_grapes": "Merlot", "rating": 4.0, "rating_max": 5.0},
             "similarProducts": [{"title": "Merlot Localhost 2011", "price": "$15", "vendor": "Wines",
              "image_url": "@IMAGE@", "product_page_url": "https://wines.example/merlot-2011"}]}
            """;

    private static final String BOOK = """
            {"metadata": {"title": "The Loopback Atlas", "imageUrl": "@IMAGE@",
              "author": "Ada Writer", "publisher": "Example Press",
              "publication_date": "2012-05-01", "description": "Maps of places that are here.",
              "isbn": "0306406152", "isbn_13": "9780306406157", "store_asin": "B00STANDIN",
              "rating": "4.2"},
             "shopping": [{"title": "The Loopback Atlas (paperback)", "price": "$12.99",
              "description": "Paperback", "brand": "Example Press", "image_url": "@IMAGE@",
              "product_page_url": "https://books.example/loopback-atlas", "vendor": "Books"}],
             "similarProducts": [{"title": "The Localhost Guide", "price": "$9.99", "vendor": "Books",
              "image_url": "@IMAGE@", "product_page_url": "https://books.example/localhost-guide"}]}
            """;

    private static final String PRODUCT = """
            {"metadata": {"title": "Travel Kettle 1L", "brand": "Brewline",
              "description": "A folding kettle for one litre.", "image_url": "@IMAGE@",
              "url": "https://shop.example/travel-kettle"},
             "price": "$24.90", "title": "Travel Kettle 1L", "image_url": "@IMAGE@",
             "product_page_url": "https://shop.example/travel-kettle", "vendor": "Shop",
             "exact_match_indication": true, "show_source_required": false,
             "shopping": [{"title": "Travel Kettle 1L", "price": "$24.90",
              "description": "Folding kettle", "brand": "Brewline", "image_url": "@IMAGE@",
              "product_page_url": "https://shop.example/travel-kettle", "vendor": "Shop"}],
             "similarProducts": [{"title": "Travel Mug", "price": "$8", "vendor": "Shop",
              "image_url": "@IMAGE@", "product_page_url": "https://shop.example/travel-mug"}]}
            """;

    private static final String BRAND = """
            {"metadata": {"title": "Northwind", "source": "Brand registry",
              "website": "https://northwind.example", "description": "Outdoor clothing.",
              "image_url": "@IMAGE@", "url": "https://brands.example/northwind"},
             "similarProducts": [{"title": "Northwind Jacket", "price": "$89", "vendor": "Shop",
              "image_url": "@IMAGE@", "product_page_url": "https://shop.example/northwind-jacket"}]}
            """;

    private static final String FOOD = """
            {"metadata": {"title": "Margherita Pizza", "url": "https://food.example/margherita",
              "image_url": "@IMAGE@", "description": "Tomato, mozzarella and basil.",
              "category": "Pizza", "cuisine": "Italian", "source": "Food table",
              "nutrient_info": {"food_amount_per": "100 g", "food_name": "Margherita Pizza",
               "basic_nutrients": [{"name": "Calories", "quantity": "266 kcal",
                 "daily_value": "13%"}],
               "complex_nutrients": [{"name": "Fat",
                 "total": {"name": "Total fat", "quantity": "10 g", "daily_value": "15%"},
                 "nutrients": [{"name": "Saturated fat", "quantity": "4.5 g",
                   "daily_value": "23%"}]}]}},
             "recipe_info": [{"title": "Quick Margherita", "images": {"thumb":
               {"image_url": "@IMAGE@"}}, "rating_average": 4.6, "rating_count": 212,
               "recipe_url": "https://food.example/recipes/quick-margherita",
               "total_time": "30 min"}],
             "similarProducts": [{"title": "Pizza stone", "price": "$25", "vendor": "Shop",
              "image_url": "@IMAGE@", "product_page_url": "https://shop.example/pizza-stone"}]}
            """;
}
