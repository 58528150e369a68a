/*
 * Declares the two halves of the verify screen: presenter requests to check or resend a code, and
 * view callbacks that receive their results.
 */
package ecom.balancika.com.ecommerce.screen.verify.mvp;

public interface VerifyContract {
    interface VerifyPresenter{
        void getVerify(String customerId, String code);
        void getResendCode(String userName);
    }
    interface VerifyView{
        <E> void getVerify(E response);
        <E> void getSendCode(E response);
        void showLoading();
        void hideLoading();
        void getVerifyError(String message);
    }
}
