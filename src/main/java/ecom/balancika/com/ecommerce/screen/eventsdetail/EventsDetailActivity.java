/*
 * Shows one event's details from values passed in the launching Intent. An optional image URL
 * under "IMAGE" is loaded with Picasso, and HTML under "CONTENT" is rendered in a WebView. The
 * toolbar shows a fixed detail title with its logo hidden, and the left icon closes the screen.
 */
package ecom.balancika.com.ecommerce.screen.eventsdetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import ecom.balancika.com.ecommerce.R;

public class EventsDetailActivity extends AppCompatActivity {

    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.toolbar_title)
    TextView title;
    @BindView(R.id.toolbar_logo)
    ImageView toolbarLogo;
    @BindView(R.id.event_image)
    ImageView eventImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_events_detail);
        // Must come after setContentView, because the fields are looked up in the layout that was
        // just set.
        ButterKnife.bind(this);

        title.setText(getResources().getString(R.string.detail));

        // A missing or empty image extra skips the load and leaves eventImage as the layout
        // defines it.
        if (getIntent().getStringExtra("IMAGE") != null && !getIntent().getStringExtra("IMAGE").equals("")) {
            Picasso.get().load(getIntent().getStringExtra("IMAGE")).into(eventImage);

        }

        if (getIntent().getStringExtra("CONTENT") != null) {
            // loadData treats the string as the page content itself, not as a URL; a missing
            // CONTENT extra leaves the WebView blank.
            webView.loadData(getIntent().getStringExtra("CONTENT"), "text/html; charset=utf-8", "utf-8");
        }

        // INVISIBLE keeps the logo's space in the toolbar, unlike GONE.
        toolbarLogo.setVisibility(View.INVISIBLE);

        // Tapping the image opens it full screen
        eventImage.setOnClickListener(view -> {
            Intent intent = new Intent(EventsDetailActivity.this, FullImageViewActivity.class);
            // The extra is passed on without checking, so the full-image screen repeats the null
            // and empty check itself.
            intent.putExtra("IMAGE", getIntent().getStringExtra("IMAGE"));
            startActivity(intent);

        });


    }

    @OnClick(R.id.toolbar_ic_left)
    public void back() {
        finish();
    }
}
