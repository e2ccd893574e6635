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
        if (cardList != null) {
            for (int i = 0; i < cardList.size(); i++) {
                JSONObject card = cardList.getJSONObject(i);
                int cardNo = card.getIntValue("cardNo");
                switch (cardNo) {
                    case 1:
                        CardProductDetail detail = new CardProductDetail();
                        pInfo.title = detail.title = card.getString("title");
                        pInfo.pic = detail.pic = card.getString("pic");
                        detail.propStr = card.getString("propStr");
                        pInfo.list.add(detail);
                        break;
                    case 2:
                        CardComments commet4Card = JSON.parseObject(card.toJSONString(),
                                CardComments.class);
                        pInfo.list.add(commet4Card);
                        break;
                    case 41:
                        CardExtend ce = new CardExtend();
                        ce.title = card.getString("title");
                        ce.content = card.getString("content");
                        ce.link = card.getString("link");
                        pInfo.list.add(ce);
                        break;
                    case 6:
                        CardProperties card4Properties = JSON.parseObject(card.toJSONString(),
                                CardProperties.class);
                        pInfo.list.add(card4Properties);
                        break;
                    case 8:
                        CardAuctions card4Comments = new CardAuctions();
                        card4Comments.type = 8;
                        card4Comments.list = JSON.parseArray(card.getString("auctionList"),
                                Auction.class);
                        setLowest(pInfo, card4Comments.list);
                        pInfo.list.add(card4Comments);
                        break;
                    case 7:
                        CardAuctions card4Comments7 = new CardAuctions();
                        card4Comments7.type = 7;
                        card4Comments7.list = JSON.parseArray(card.getString("auctionList"),
                                Auction.class);
                        setLowest(pInfo, card4Comments7.list);
                        pInfo.list.add(card4Comments7);
                        break;
                    case 9:
                        CardAuctions card4Comments9 = new CardAuctions();
                        card4Comments9.type = 9;
                        card4Comments9.list = JSON.parseArray(card.getString("auctionList"),
                                Auction.class);
                        setLowest(pInfo, card4Comments9.list);
                        pInfo.list.add(card4Comments9);
                        break;
                    case 4:
                        CardAuctions card4Comments4 = new CardAuctions();
                        card4Comments4.type = 4;
                        card4Comments4.list = JSON.parseArray(card.getString("auctionList"),
                                Auction.class);
                        if (card4Comments4.list != null && !card4Comments4.list.isEmpty()) {
                            pInfo.offLinePrice = card4Comments4.list.get(0).price;
                        }
                        pInfo.list.add(card4Comments4);
                        break;
                    default:
                        break;
                }
            }
        }
        return pInfo;
    }

}
