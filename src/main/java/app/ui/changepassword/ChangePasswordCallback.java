/*
 * Turns the result of a change-password request into view updates, acting as a Kotlin one-argument
 * function that returns Unit. Variant 0 expects a GeneralSuccessResponse and reports success; any
 * other variant expects a Throwable and shows its message as a warning. Both paths call
 * showProgress before the message.
 */
package app.ui.changepassword;

import com.app.foodmandu.model.response.GeneralSuccessResponse;
import com.app.foodmandu.mvpArch.feature.changePassword.ChangePasswordView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChangePasswordCallback implements Function1 {
    // 0 handles a successful response, anything else an error
    public final int variant;
    public final ChangePasswordView view;

    public ChangePasswordCallback(ChangePasswordView changePasswordView, int i) {
        this.variant = i;
        this.view = changePasswordView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        switch (i) {
            case 0:
                // The argument is cast without a check, so a value of the wrong type for the
                // variant throws ClassCastException.
                GeneralSuccessResponse generalSuccessResponse = (GeneralSuccessResponse) obj;
                ChangePasswordView changePasswordView = this.view;
                changePasswordView.showProgress();
                changePasswordView.showSuccessMessage(generalSuccessResponse);
                return Unit.INSTANCE;
            default:
                Throwable e = (Throwable) obj;
                ChangePasswordView changePasswordView2 = this.view;
                changePasswordView2.showProgress();
                // Throwable.getMessage can return null, and that null is passed to showWarning2 as
                // is.
                changePasswordView2.showWarning2(e.getMessage());
                return Unit.INSTANCE;
        }
    }
}
