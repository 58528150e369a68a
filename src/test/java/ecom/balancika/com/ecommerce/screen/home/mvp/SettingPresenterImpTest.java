/*
 * Calls SettingPresenterImp.getSetting against the stub backend and records whatever reaches the
 * view in answers, in arrival order: a response on success, a message on failure. One test reads
 * the seeded settings back; the other takes the backend down and expects the cannot-connect
 * message.
 */
package ecom.balancika.com.ecommerce.screen.home.mvp;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ecom.balancika.com.ecommerce.Backend;
import ecom.balancika.com.ecommerce.screen.home.entity.CheckPriceResponse;
import ecom.balancika.com.ecommerce.screen.home.entity.DataItem;
import ecom.balancika.com.ecommerce.utils.Constant;

@RunWith(RobolectricTestRunner.class)
public class SettingPresenterImpTest {
    /**
     * Both callbacks add to this list, so answers.get(0) is the first reply of either kind.
     */
    private final List<Object> answers = new ArrayList<>();
    private final SettingContract.SettingView view = new SettingContract.SettingView() {
        @Override
        public <E> void onSuccess(E response) {
            answers.add(response);
        }

        @Override
        public void onFail(String message) {
            answers.add(message);
        }
    };

    @Before
    public void startBackend() {
        Backend.start();
    }

    @Test
    public void settingsComeBackFromTheBackend() {
        new SettingPresenterImp(view).getSetting();
        Backend.waitFor(() -> !answers.isEmpty());

        CheckPriceResponse response = (CheckPriceResponse) answers.get(0);
        assertEquals("SUCCESS", response.getStatus());
        List<String> modules = new ArrayList<>();
        for (DataItem item : response.getData()) modules.add(item.getSettingModule() + "=" + item.getSettingValue());
        // The five seeded settings in stored order. defaultThumbnail is the shop.server system
        // property followed by the picture path.
        assertEquals("[isShowPrice=1, isDelivery=1, defaultThumbnail=" + System.getProperty("shop.server")
                + "img/default.png, isRegister=1, isValidate=1]", modules.toString());
    }

    @Test
    public void aBackendThatIsDownGivesCannotConnect() throws Exception {
        Backend.down();
        try {
            new SettingPresenterImp(view).getSetting();
            Backend.waitFor(() -> !answers.isEmpty());
        } finally {
            Backend.up();
        }
        assertEquals(Constant.CANNOT_CONNECT, answers.get(0));
    }
}
