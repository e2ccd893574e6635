/*
 * Turns the data object of a barcode search reply into a ProductInfo. parseBarSearch copies the
 * barcode, epid and keyword, then walks cardList. For each card it builds an object chosen by
 * cardNo and appends it to the product's list in reply order. Cards that hold auction lists also
 * feed the summary prices: setLowest picks the online price and title, and the offline card
 * supplies the offline price.
 */
package com.cyrarex.kakalib.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyrarex.kakalib.api.beans.Auction;
import com.cyrarex.kakalib.api.beans.CardAuctions;
import com.cyrarex.kakalib.api.beans.CardComments;
import com.cyrarex.kakalib.api.beans.CardExtend;
import com.cyrarex.kakalib.api.beans.CardProductDetail;
import com.cyrarex.kakalib.api.beans.CardProperties;
import com.cyrarex.kakalib.api.beans.ProductInfo;

import java.util.Iterator;
import java.util.List;

public class KaKaLibJSONResultParser {

    /**
     * Scans every auction and copies price and title from each one flagged lowest == 1, so the
     * last flagged entry wins: for [price 10 lowest 0, price 8 lowest 1] the product gets price 8.
     * It runs for cards 8, 7 and 9 in reply order, so a flagged auction in a later card overwrites
     * one from an earlier card. A null or empty list leaves the product unchanged.
     */
    private static void setLowest(ProductInfo pInfo, List<Auction> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        Iterator<Auction> iter = list.iterator();
        while (iter.hasNext()) {
            Auction obj = iter.next();
            if (obj.lowest == 1) {
                pInfo.onLinePrice = obj.price;
                pInfo.onLineTitle = obj.title;
            }
        }
    }

    /**
     * 这是 JSON解析 是利用fastjson框架 自动实现
     * 这里特殊处理下cardlist
     *
     * @param result
     */
    public static ProductInfo parseBarSearch(JSONObject result) {
        ProductInfo pInfo = new ProductInfo();
        pInfo.code = result.getString("barcode");
        pInfo.epid = result.getString("epid");
        pInfo.keyWord = result.getString("keyword");
        JSONArray cardList = result.getJSONArray("cardList");
        // A reply without cardList yields a ProductInfo with only the three header fields set.
        if (cardList != null) {
            for (int i = 0; i < cardList.size(); i++) {
                JSONObject card = cardList.getJSONObject(i);
                // getIntValue gives 0 when cardNo is absent, which falls to default, so such cards
                // and any unlisted numbers are skipped.
                int cardNo = card.getIntValue("cardNo");
                switch (cardNo) {
                    case 1:
                        CardProductDetail detail = new CardProductDetail();
                        // The detail card's title and picture are copied into both the card and
                        // the product summary.
                        pInfo.title = detail.title = card.getString("title");
                        pInfo.pic = detail.pic = card.getString("pic");
                        detail.propStr = card.getString("propStr");
                        pInfo.list.add(detail);
                        break;
                    case 2:
                        // Comment and property cards are mapped by fastjson through a round trip
                        // to JSON text, so their fields follow the JSON keys.
                        pInfo.list.add(JSON.parseObject(card.toJSONString(), CardComments.class));
                        break;
                    case 41:
                        CardExtend ce = new CardExtend();
                        ce.title = card.getString("title");
                        ce.content = card.getString("content");
                        ce.link = card.getString("link");
                        pInfo.list.add(ce);
                        break;
                    case 6:
                        pInfo.list.add(JSON.parseObject(card.toJSONString(), CardProperties.class));
                        break;
                    case 8:
                        CardAuctions taobaoAuctions = new CardAuctions();
                        // type records which card number produced the auctions, since cards 8, 7,
                        // 9 and 4 all use CardAuctions.
                        taobaoAuctions.type = 8;
                        taobaoAuctions.list = JSON.parseArray(card.getString("auctionList"),
                                Auction.class);
                        setLowest(pInfo, taobaoAuctions.list);
                        pInfo.list.add(taobaoAuctions);
                        break;
                    case 7:
                        CardAuctions tmallAuctions = new CardAuctions();
                        tmallAuctions.type = 7;
                        tmallAuctions.list = JSON.parseArray(card.getString("auctionList"),
                                Auction.class);
                        setLowest(pInfo, tmallAuctions.list);
                        pInfo.list.add(tmallAuctions);
                        break;
                    case 9:
                        CardAuctions otherShopAuctions = new CardAuctions();
                        otherShopAuctions.type = 9;
                        otherShopAuctions.list = JSON.parseArray(card.getString("auctionList"),
                                Auction.class);
                        setLowest(pInfo, otherShopAuctions.list);
                        pInfo.list.add(otherShopAuctions);
                        break;
                    case 4:
                        CardAuctions offlineAuctions = new CardAuctions();
                        offlineAuctions.type = 4;
                        offlineAuctions.list = JSON.parseArray(card.getString("auctionList"),
                                Auction.class);
                        if (offlineAuctions.list != null && !offlineAuctions.list.isEmpty()) {
                            // The offline price is the price of the first listed auction, without
                            // checking the lowest flag; an absent or empty list leaves
                            // offLinePrice unset.
                            pInfo.offLinePrice = offlineAuctions.list.get(0).price;
                        }
                        pInfo.list.add(offlineAuctions);
                        break;
                    default:
                        break;
                }
            }
        }
        return pInfo;
    }

}
