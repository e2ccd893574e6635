/*
 * Converts a ProductInfo response bean into plain value objects. The result is a product with a
 * title, an image URL and a description, holding a list of TaobaoCard objects, each of which holds
 * a list of TaobaoAuction objects with seller, link and price. The constructors walk the bean once
 * and copy its fields. The list getters return new ArrayList copies, so callers that add or remove
 * entries do not change the stored lists.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.productinfo.taobao;

import com.cyrarex.kakalib.api.beans.Auction;
import com.cyrarex.kakalib.api.beans.Card;
import com.cyrarex.kakalib.api.beans.CardAuctions;
import com.cyrarex.kakalib.api.beans.ProductInfo;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.concurrent.Immutable;

@Immutable
public class TaobaoProduct {

    private final String mTitle;
    private final String mImageUrl;
    private final String mDescription;
    private final List<TaobaoCard> mCardList;

    public TaobaoProduct(ProductInfo productInfo) {
        // A null bean is replaced by an empty ProductInfo, so the fields take whatever that
        // default object holds instead of failing on the first field read.
        if (productInfo == null) {
            productInfo = new ProductInfo();
        }
        mTitle = productInfo.title;
        mImageUrl = productInfo.pic;
        mDescription = productInfo.onLineTitle;
        mCardList = new ArrayList<TaobaoCard>();
        // Cards are wrapped in the bean's order, and the search agent relies on this order when it
        // takes the first qualifying auction.
        for (Card card : productInfo.list) {
            mCardList.add(new TaobaoCard(card));
        }
    }

    public String getTitle() {
        return mTitle;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getDescription() {
        return mDescription;
    }

    public List<TaobaoCard> getCardList() {
        return new ArrayList<TaobaoCard>(mCardList);
    }

    public static class TaobaoCard {

        private final int mType;
        private final List<TaobaoAuction> mAuctionList;


        public TaobaoCard(Card card) {
            mType = card.type;
            mAuctionList = new ArrayList<TaobaoCard.TaobaoAuction>();
            // Only cards that are CardAuctions carry auctions; any other card keeps its type and
            // gets an empty auction list.
            if (card instanceof CardAuctions) {
                for (Auction auction : ((CardAuctions) card).list) {
                    mAuctionList.add(new TaobaoAuction(auction));
                }
            }
        }

        public int getType() {
            return mType;
        }

        public List<TaobaoAuction> getAuctionList() {
            return new ArrayList<TaobaoAuction>(mAuctionList);
        }

        public static class TaobaoAuction {

            private final String mSeller;
            private final String mPurchaseLink;
            private final float mPrice;

            public TaobaoAuction(Auction auction) {
                mSeller = auction.seller;
                mPurchaseLink = auction.link;
                mPrice = auction.price;
            }

            public String getSeller() {
                return mSeller;
            }

            public String getPurchaseLink() {
                return mPurchaseLink;
            }

            public float getPrice() {
                return mPrice;
            }
        }
    }
}
