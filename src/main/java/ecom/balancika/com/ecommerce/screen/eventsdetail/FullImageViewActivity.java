/*
 * Displays the image whose URL arrives under the "IMAGE" extra in a single ImageView, showing a
 * placeholder drawable while Picasso loads it; the close button ends the activity.
 */
package ecom.balancika.com.ecommerce.screen.eventsdetail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import ecom.balancika.com.ecommerce.R;

public class FullImageViewActivity extends AppCompatActivity {
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.event_image_full)
    ImageView eventImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image_view);
        ButterKnife.bind(this);

        // With a null or empty URL no load starts, so not even the placeholder is applied.
        if (getIntent().getStringExtra("IMAGE") != null && !getIntent().getStringExtra("IMAGE").equals("")) {
            Picasso.get().load(getIntent().getStringExtra("IMAGE")).placeholder(R.drawable.placeholder).into(eventImage);
        }


    }

    @OnClick(R.id.btn_close)
    public void clickBack() {
        finish();
    }
}
