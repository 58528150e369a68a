package ecom.balancika.com.ecommerce.screen.viewimage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import ecom.balancika.com.ecommerce.ListImage;
import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.home.entity.Image;
import ecom.balancika.com.ecommerce.screen.viewimage.adapter.ViewImageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager of the images passed as the "listImage" extra (a ListImage), one image per
 * page. The close icon finishes the screen.
 */
public class ViewImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_image);

        ViewPager viewPager = findViewById(R.id.pager_view_image);
        ImageView btnClose = findViewById(R.id.btn_close_view_image);

        // A missing extra or list shows an empty pager rather than failing.
        List<Image> listImage = new ArrayList<>();
        ListImage extra = (ListImage) getIntent().getSerializableExtra("listImage");
        if (extra != null && extra.getListImage() != null) {
            listImage.addAll(extra.getListImage());
        }
        viewPager.setAdapter(new ViewImageAdapter(listImage, this));

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
