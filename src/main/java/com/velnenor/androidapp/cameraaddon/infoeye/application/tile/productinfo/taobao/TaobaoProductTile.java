/*
 * Shows one Product in a tile with its image, name, price, purchase link, description and seller,
 * plus clickable branding and a view-more entry. The constructor only stores the product and
 * passes the layout id to TileView. All filling happens in onAttachedToWindow, which uses the view
 * fields that TaobaoProductTile$$ViewInjector.inject assigns, so injection has to run before the
 * tile is attached. Each optional value either fills its view or hides the value view together
 * with its label.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.productinfo.taobao;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.productinfo.Product;
import com.velnenor.androidapp.cameraaddon.infoeye.util.IntentLauncher;
import com.velnenor.androidapp.cameraaddon.infoeye.util.StringEditor;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileView;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileVisitor;
import com.velnenor.common.util.StringUtil;
import com.squareup.picasso.Picasso;

/**
 * The tile that contains product info from Taobao.
 */
public class TaobaoProductTile extends TileView {

    /**
     * Set once at construction and read on every attach and on every click.
     */
    private final Product mProduct;

    @InjectView(R.id.taobaoTileLayout)
    LinearLayout mTileLayout;
    @InjectView(R.id.imageView)
    ImageView mImageView;
    @InjectView(R.id.productNameView)
    TextView mProductNameView;
    @InjectView(R.id.priceViewLabel)
    TextView mPriceViewLabel;
    @InjectView(R.id.priceView)
    TextView mPriceView;
    @InjectView(R.id.priceUnitView)
    TextView mPriceUnitView;
    @InjectView(R.id.linkView)
    TextView mLinkView;
    @InjectView(R.id.descriptionViewLabel)
    TextView mDescriptionViewLabel;
    @InjectView(R.id.descriptionView)
    TextView mDescriptionView;
    @InjectView(R.id.sellerViewLabel)
    TextView mSellerViewLabel;
    @InjectView(R.id.sellerView)
    TextView mSellerView;
    @InjectView(R.id.taobaoLogoImageView)
    ImageView mTaobaoLogoView;
    @InjectView(R.id.poweredByETao)
    TextView mPoweredByETao;
    @InjectView(R.id.productViewMore)
    TextView mProductViewMore;
    @InjectView(R.id.linkViewLabel)
    TextView mPurchaseLinkLabel;


    TaobaoProductTile(Context context, Product product) {
        super(context, R.layout.product_taobao_view);
        this.mProduct = product;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Without a photo URL no image load starts, and the image view keeps what the layout gives
        // it.
        String imageUrl = mProduct.getPhotoUrl();
        if (StringUtil.isNotEmpty(imageUrl)) {
            loadImage(imageUrl);
        }
        mProductNameView.setText(mProduct.getProductName());
        String price = mProduct.getPrice();
        if (StringUtil.isNotEmpty(price)) {
            // Values go through Html.fromHtml, so markup in the price, link, description or seller
            // shows as styled text and entities are decoded.
            mPriceView.setText(Html.fromHtml(price));
            mPriceUnitView.setVisibility(View.VISIBLE);
        } else {
            mPriceViewLabel.setVisibility(View.GONE);
            mPriceView.setVisibility(View.GONE);
            mPriceUnitView.setVisibility(View.GONE);
        }
        if (StringUtil.isNotEmpty(mProduct.getLink())) {
            // LinkMovementMethod makes anchors in the parsed link respond to taps; without it the
            // link text would show but do nothing when tapped.
            mLinkView.setMovementMethod(LinkMovementMethod.getInstance());
            mLinkView.setText(Html.fromHtml(mProduct.getLink()));
        } else {
            mPurchaseLinkLabel.setVisibility(View.GONE);
            mLinkView.setVisibility(View.GONE);
        }
        if (StringUtil.isNotEmpty(mProduct.getDescription())) {
            // StringEditor replaces returns and then whitespace with spaces before the text is
            // parsed as HTML.
            mDescriptionView.setText(
                    Html.fromHtml(new StringEditor(mProduct.getDescription()).replaceReturns(" ")
                            .replaceWhitespace(" ").toString()));
        } else {
            mDescriptionView.setVisibility(View.GONE);
            mDescriptionViewLabel.setVisibility(View.GONE);
        }
        if (StringUtil.isNotEmpty(mProduct.getSeller())) {
            mSellerView.setText(Html.fromHtml(mProduct.getSeller()));
        } else {
            mSellerViewLabel.setVisibility(View.GONE);
            mSellerView.setVisibility(View.GONE);
        }
        // One listener serves both the logo and the powered-by text, and it reads the details link
        // at click time.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentLauncher.launchActionView(getContext(), mProduct.getDetailsLink());
            }
        };
        mTaobaoLogoView.setOnClickListener(listener);
        mPoweredByETao.setOnClickListener(listener);
        // The purchase link decides only whether view-more is shown; the click opens a search
        // built from the product name, not from that link.
        if (StringUtil.isNotEmpty(mProduct.getLink())) {
            mProductViewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uri.encode percent-escapes the name, so "Green Tea" becomes "Green%20Tea"
                    // and spaces and non-ASCII characters survive in the URI fragment.
                    String uri = "http://m.cyrarex.com/?from=huoyan#search/" + Uri.encode(mProduct
                            .getProductName());
                    IntentLauncher.launchActionView(getContext(), uri);
                }
            });
        } else {
            mProductViewMore.setVisibility(View.GONE);
        }
    }

    void loadImage(String imageUrl) {
        // skipMemoryCache makes Picasso neither read this image from its memory cache nor store it
        // there, so each attach loads it again.
        Picasso.with(getContext()).load(imageUrl).skipMemoryCache().into(mImageView);
    }

    @Override
    public void accept(TileVisitor visitor) {
        visitor.visit(this);
    }

}
