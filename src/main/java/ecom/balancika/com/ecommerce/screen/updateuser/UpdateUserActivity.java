/*
 * Holds one loaded profile record and a working list of ship addresses: the list is given to the
 * adapter, changed by row deletions and map place picks, and sent whole by save. save builds a
 * User from the form plus the record's unedited fields and passes it to the presenter. The
 * UpdateUserView methods below handle the replies: they show a blocking spinner, toast failures,
 * or store the edited details in UserManager and close. Photo and place picks leave through
 * startActivityForResult and come back in onActivityResult, told apart by the two request codes.
 */
package ecom.balancika.com.ecommerce.screen.updateuser;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kaopiz.kprogresshud.KProgressHUD;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.home.fragment.account.entity.ShipAddressItem;
import ecom.balancika.com.ecommerce.screen.home.fragment.account.entity.UserInfoItem;
import ecom.balancika.com.ecommerce.screen.home.fragment.account.entity.UserInfoResponse;
import ecom.balancika.com.ecommerce.screen.pin_map.PinMapActivity;
import ecom.balancika.com.ecommerce.screen.updateuser.adapter.AddressAdapter;
import ecom.balancika.com.ecommerce.screen.updateuser.entity.User;
import ecom.balancika.com.ecommerce.screen.updateuser.mvp.UpdateUserContract;
import ecom.balancika.com.ecommerce.screen.updateuser.mvp.UpdateUserPresenterImpl;
import ecom.balancika.com.ecommerce.utils.Constant;
import ecom.balancika.com.ecommerce.utils.SaveUser;
import ecom.balancika.com.ecommerce.utils.UserManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Edits the profile passed as "USER_INFO" (the account tab's UserInfoResponse; its first record).
 * Save sends the edited fields with the loaded ids and ship addresses; a picked photo is uploaded
 * at once. After a successful save the signed-in user's saved details ("USER") take the edited
 * ones, the screen closes and the account tab reloads in onResume.
 */
public class UpdateUserActivity extends AppCompatActivity implements UpdateUserContract.UpdateUserView {

    private static final int PICK_IMAGE = 1;
    private static final int PICK_PLACE = 2;
    // Extras of PinMapActivity, the same names ConfirmOrderActivity uses.
    private static final String ADDRESS = "ADDRESS";
    private static final String SHIP_ADDRESS = "SHIP_ADDRESS";
    private static final String LATITUDE = "LATITUDE";

    private CircleImageView imgProfile;
    private EditText edtFullName, edtPhone, edtEmail, edtAddress;

    /**
     * The first record of the passed profile, set once in onCreate; save and updateUserSuccess
     * reuse its ids, password and settings unchanged.
     */
    private UserInfoItem profile;
    /**
     * Working list of the ship addresses the adapter shows. Deletions and map picks change it in
     * place and save sends it as it stands. It stays empty rather than null when the profile has
     * none.
     */
    private List<ShipAddressItem> listAddress = new ArrayList<>();
    private AddressAdapter adapter;
    private UpdateUserContract.UpdateUserPresenter presenter;
    private KProgressHUD hud;
    /**
     * The row whose place is being picked on the map, and the photo being uploaded.
     */
    private int placePosition = RecyclerView.NO_POSITION;
    private Uri pickedImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserInfoResponse userInfo = (UserInfoResponse) getIntent().getSerializableExtra("USER_INFO");
        // The account tab sends null until the profile has loaded: nothing to edit yet.
        if (userInfo == null || userInfo.getData() == null || userInfo.getData().isEmpty()) {
            Toast.makeText(this, R.string.no_profile, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Only the first record is edited; any further records in data are ignored.
        profile = userInfo.getData().get(0);
        setContentView(R.layout.activity_update_user);

        ImageView back = findViewById(R.id.toolbar_ic_left);
        TextView title = findViewById(R.id.toolbar_title);
        title.setText(R.string.edit_profile);
        back.setOnClickListener(view -> finish());
        findViewById(R.id.toolbar_logo).setVisibility(View.INVISIBLE);

        imgProfile = findViewById(R.id.img_update_profile);
        edtFullName = findViewById(R.id.edt_update_full_name);
        edtPhone = findViewById(R.id.edt_update_phone);
        edtEmail = findViewById(R.id.edt_update_email);
        edtAddress = findViewById(R.id.edt_update_address);
        RecyclerView rvAddress = findViewById(R.id.rv_update_address);

        presenter = new UpdateUserPresenterImpl(this);

        edtFullName.setText(profile.getCustName());
        edtPhone.setText(profile.getTel());
        edtEmail.setText(profile.getEmail());
        edtAddress.setText(profile.getAddress());
        // getImage may be empty; showPicture falls back to the account icon for null or an empty
        // string.
        showPicture(profile.getImage());

        // A null ship address list leaves the working list empty, so the adapter and save never
        // get null.
        if (profile.getShipAddress() != null) {
            listAddress.addAll(profile.getShipAddress());
        }
        adapter = new AddressAdapter(this, listAddress, this);
        rvAddress.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvAddress.setNestedScrollingEnabled(false);
        rvAddress.setAdapter(adapter);

        findViewById(R.id.btn_update_photo).setOnClickListener(view -> pickImage());
        findViewById(R.id.btn_update_save).setOnClickListener(view -> save());
    }

    /**
     * Takes Object because it is given both the profile's stored image and the picked Uri. Both
     * Glide caches are skipped, so each call loads afresh and a picture replaced at the same
     * address is not served from cache.
     */
    private void showPicture(Object picture) {
        if (picture == null || "".equals(picture)) {
            imgProfile.setImageResource(R.drawable.ic_account);
            return;
        }
        Glide.with(this)
                .load(picture)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .placeholder(R.drawable.ic_account)
                .into(imgProfile);
    }

    private void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_IMAGE);
    }

    /**
     * Sends the edited contact fields with the loaded record's ids and settings, and the ship
     * addresses as edited in the list.
     */
    private void save() {
        // Name and phone are required after trimming and are checked in that order. Only the first
        // missing one gets an error, and nothing is sent. Email and address may be blank.
        if (text(edtFullName).isEmpty()) {
            edtFullName.setError(getString(R.string.required));
            return;
        }
        if (text(edtPhone).isEmpty()) {
            edtPhone.setError(getString(R.string.required));
            return;
        }
        User user = new User();
        // Fields not on the form are copied from the loaded record so the update carries them
        // unchanged. The two flags become 1 or 0; for example, a verified, active user sends 1 and
        // 0.
        user.setId(profile.getId());
        user.setCustId(profile.getCustId());
        user.setUserName(profile.getUserName());
        user.setPassword(profile.getPASsword());
        user.setRoleId(profile.getRoleId());
        user.setPriceCode(profile.getPriceCode());
        user.setCurrency(profile.getCurrency());
        user.setImage(profile.getImage());
        user.setPinCode(profile.getPinCode());
        user.setIsVerified(profile.isIsVerified() ? 1 : 0);
        user.setIsInactive(profile.isIsInactive() ? 1 : 0);
        user.setLatitute(profile.getLatitude());
        user.setLongitude(profile.getLongitude());
        user.setCustName(text(edtFullName));
        user.setTel(text(edtPhone));
        user.setEmail(text(edtEmail));
        user.setAddress(text(edtAddress));
        // The live list goes out, including rows re-pinned or removed since loading.
        user.setShipAddress(listAddress);
        presenter.updateUser(user);
    }

    /**
     * Called by AddressAdapter: opens the map to pick the place of the address at this row.
     */
    public void updateShipAddress(int position) {
        // Ignores positions outside the list, such as NO_POSITION (-1) from a row that is being
        // removed.
        if (position < 0 || position >= listAddress.size()) {
            return;
        }
        placePosition = position;
        ShipAddressItem item = listAddress.get(position);
        Intent intent = new Intent(this, PinMapActivity.class);
        // The map is seeded with the current address, the item itself and its coordinates.
        intent.putExtra(ADDRESS, item.getAddress());
        intent.putExtra(SHIP_ADDRESS, item);
        intent.putExtra(LATITUDE, item.getLatitude());
        intent.putExtra("LONGTITUDE", item.getLongitude());
        startActivityForResult(intent, PICK_PLACE);
    }

    /**
     * Called by AddressAdapter: drops the address at this row. The change is sent with Save.
     */
    public void deleteAddress(int position) {
        if (position < 0 || position >= listAddress.size()) {
            return;
        }
        // Only the local list changes; nothing is sent until the next save, so closing without
        // saving sends no deletion.
        listAddress.remove(position);
        adapter.notifyItemRemoved(position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result with no intent, changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == PICK_IMAGE && data.getData() != null) {
            uploadPicture(data.getData());
        } else if (requestCode == PICK_PLACE && placePosition >= 0 && placePosition < listAddress.size()) {
            ShipAddressItem item = listAddress.get(placePosition);
            // Coordinates are taken only when both arrive, and they are stored as strings; for
            // example, 11.5564 becomes "11.5564". A missing address keeps the old one.
            if (data.hasExtra("LAT") && data.hasExtra("LNG")) {
                item.setLatitude(String.valueOf(data.getDoubleExtra("LAT", 0)));
                item.setLongitude(String.valueOf(data.getDoubleExtra("LNG", 0)));
            }
            if (data.getStringExtra(ADDRESS) != null) {
                item.setAddress(data.getStringExtra(ADDRESS));
            }
            adapter.notifyItemChanged(placePosition);
        }
    }

    /**
     * Reads the picked picture and uploads it as the multipart part "image", for this user id.
     */
    private void uploadPicture(Uri uri) {
        // The resolver's MIME type sets the part type and the file name, and an unknown type is
        // sent as image/jpeg. For example, image/png gives profile.png, while a type MimeTypeMap
        // has no extension for gives profile.jpg.
        String type = getContentResolver().getType(uri);
        if (type == null) {
            type = "image/jpeg";
        }
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        byte[] bytes;
        // The whole picture is read into memory in 8 KB chunks before sending, and
        // try-with-resources closes the stream on every path.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("no stream for " + uri);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            bytes = out.toByteArray();
        } catch (IOException | SecurityException e) {
            Toast.makeText(this, R.string.cannot_read_photo, Toast.LENGTH_SHORT).show();
            return;
        }
        // Set only after a successful read, so uploadImage later shows the last picture read.
        pickedImage = uri;
        RequestBody body = RequestBody.create(MediaType.parse(type), bytes);
        MultipartBody.Part part = MultipartBody.Part.createFormData("image",
                "profile." + (extension != null ? extension : "jpg"), body);
        // The upload is sent on its own, apart from save, for the loaded record's id.
        presenter.uploadImage(part, profile.getId());
    }

    @Override
    public <E> void updateUserSuccess(E data) {
        // Builds the stored sign-in details from the current UserManager values, the loaded
        // record's password and the four edited fields. The fields are read from the form now, so
        // text typed after tapping Save is what gets stored.
        UserManager userManager = UserManager.getInstance(getSharedPreferences("USER", MODE_PRIVATE));
        userManager.saveUser(new SaveUser(userManager.getUsername(), profile.getPASsword(), userManager.getUserId(), userManager.getCusId(), text(edtEmail),
                text(edtPhone), text(edtAddress), userManager.getPriceCode(), userManager.getLatitude(), userManager.getLongtitude(), text(edtFullName)));
        userManager.saveFullName(text(edtFullName));
        Toast.makeText(this, R.string.profile_saved, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public <E> void uploadImage(E data) {
        Toast.makeText(this, R.string.photo_uploaded, Toast.LENGTH_SHORT).show();
        showPicture(pickedImage);
    }

    @Override
    public void showLoading() {
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
    }

    @Override
    public void hideLoading() {
        if (hud != null) {
            hud.dismiss();
        }
    }

    @Override
    public void onFailed(String message) {
        // A null message falls back to the generic connection error.
        Toast.makeText(this, message != null ? message : Constant.CANNOT_CONNECT, Toast.LENGTH_SHORT).show();
    }

    private static String text(EditText field) {
        // Trimmed, so a field holding only spaces counts as empty in save, and stored details
        // carry no outer spaces.
        return field.getText().toString().trim();
    }
}
