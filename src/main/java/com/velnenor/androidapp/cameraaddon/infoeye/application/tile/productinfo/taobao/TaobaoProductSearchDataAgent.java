/*
 * Looks up a scanned barcode through TaobaoRequestHelper, picks one Product from the answer,
 * stores it on the BarCodeResult and announces the change on the event bus. getData tries its
 * sources in a fixed order: first a qualifying auction under card type TMALL_ONLINE_STORE, then
 * one under TAOBAO_ONLINE_STORE, then the bare title, description and image, and last a Product
 * that holds only the barcode. buildProductFromOnlineStore does the card and auction scan for one
 * card type. The update event is queued on the main looper rather than posted from the calling
 * thread.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.productinfo.taobao;

import android.os.Handler;
import android.os.Looper;

import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.productinfo.Product;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.BarCodeResult;
import com.velnenor.androidapp.cameraaddon.infoeye.event.DetectionResultUpdateEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.loader.DataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.androidapp.cameraaddon.infoeye.util.TaobaoRequestHelper;
import com.velnenor.common.util.StringUtil;
import com.squareup.otto.Bus;

public class TaobaoProductSearchDataAgent implements DataAgent<Product> {

    /**
     * This same instance is changed by getData and then carried by the update event.
     */
    private final BarCodeResult result;
    /**
     * Read once from the result at construction and used for both the search and the barcode-only
     * fallback.
     */
    private final String barcode;
    private final TaobaoRequestHelper requestHelper;
    private final Bus eventBus;

    private static final String TAOBAO_DETAIL_URL =
            "http://m.taobao.com/channel/act/etao/etaohuoyan.html";
    private static final int TMALL_ONLINE_STORE = 7;
    private static final int TAOBAO_ONLINE_STORE = 8;

    public TaobaoProductSearchDataAgent(BarCodeResult result, TaobaoRequestHelper requestHelper,
                                        Bus eventBus) {
        this.result = result;
        this.barcode = result.getValue();
        this.requestHelper = requestHelper;
        this.eventBus = eventBus;
    }

    @Override
    public Product getData() {
        Logger.debug("Search Taobao: barcode=" + barcode);
        TaobaoProduct taobaoProduct = requestHelper.makeProductSearch(barcode);
        Logger.info(
                "product title: " + taobaoProduct.getTitle() + " imageUrl: " + taobaoProduct
                        .getImageUrl() + " description : " +
                        taobaoProduct.getDescription());
        // Store order sets the priority: a TMALL_ONLINE_STORE auction wins even when a
        // TAOBAO_ONLINE_STORE card comes earlier in the list, because each call scans the whole
        // list for a single type.
        Product product = buildProductFromOnlineStore(taobaoProduct, TMALL_ONLINE_STORE);
        if (product == null) {
            product = buildProductFromOnlineStore(taobaoProduct, TAOBAO_ONLINE_STORE);
        }
        // Used when neither store yields an auction with a seller, a link and a positive price. It
        // still needs a non-empty title, and it leaves seller, link and price unset.
        if (product == null && StringUtil.isNotEmpty(taobaoProduct.getTitle())) {
            product = new Product.Builder().
                                               withProductName(taobaoProduct.getTitle()).
                                               withDescription(taobaoProduct.getDescription()).
                                               withPhotoUrl(taobaoProduct.getImageUrl()).
                                               withDetailsPageURL(TAOBAO_DETAIL_URL).
                                               build();
        }
        // Last resort, so getData never returns null; for example, an answer with an empty title
        // ends here with only the barcode set.
        if (product == null) {
            product = new Product.Builder().withProductNumber(barcode).build();
        }
        // The result is updated before the event is queued, so subscribers that read the event's
        // result see the chosen product.
        result.setProduct(product);
        // A Handler on the main looper moves the bus post onto the main thread, whichever thread
        // runs getData.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                eventBus.post(new DetectionResultUpdateEvent(result));
            }
        });
        return product;
    }

    private Product buildProductFromOnlineStore(TaobaoProduct taobaoProduct, int onlineStoreId) {
        // A null product or an empty title rejects every store, so an answer that has cards but no
        // title falls through to the barcode-only Product.
        if (taobaoProduct != null && !StringUtil.isEmpty(taobaoProduct.getTitle())) {
            for (TaobaoProduct.TaobaoCard taobaoCard : taobaoProduct.getCardList()) {
                Logger.info("Card type: " + taobaoCard.getType());
                // Cards of other types are skipped, and several cards of the matching type are
                // scanned in list order.
                if (taobaoCard.getType() == onlineStoreId) {
                    for (TaobaoProduct.TaobaoCard.TaobaoAuction auction : taobaoCard
                            .getAuctionList()) {
                        Logger.info("auction seller: " + auction.getSeller()
                                + " link: " + auction.getPurchaseLink()
                                + " price : " + auction.getPrice());
                        // An auction qualifies only with a non-empty seller and link and a price
                        // above zero; the first one that qualifies returns at once, and later
                        // auctions are ignored.
                        if (StringUtil.isNotEmpty(auction.getSeller())
                                && StringUtil.isNotEmpty(auction.getPurchaseLink())
                                && auction.getPrice() > 0.0f) {
                            // The price string comes from string concatenation with the float, so
                            // 12.5f becomes "12.5" and 12f becomes "12.0".
                            return new Product.Builder().withProductName(taobaoProduct.getTitle())
                                                                   .withDescription(
                                                                           taobaoProduct.getDescription())
                                                                   .withPhotoUrl(
                                                                           taobaoProduct.getImageUrl())
                                                                   .withSeller(auction.getSeller())
                                                                   .withLink(
                                                                           auction.getPurchaseLink())
                                                                   .withPrice(
                                                                           "" + auction.getPrice())
                                                                   .withDetailsPageURL(
                                                                           TAOBAO_DETAIL_URL)
                                                                   .build();
                        }
                    }
                }
            }
        }
        // Reached only when no auction qualified.
        return null;
    }


}
