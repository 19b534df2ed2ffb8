/*
 * Delivers sign-up results to the view: kind 0 treats the argument as a GeneralSuccessResponse and
 * any other kind treats it as a Throwable, and both branches call showProgress before reporting.
 */
package app.presenter.action;

import com.app.foodmandu.model.response.GeneralSuccessResponse;
import com.app.foodmandu.mvpArch.feature.signUp.SignUpView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SignUpCallback implements Function1 {
    public final int kind;
    public final SignUpView view;

    public SignUpCallback(SignUpView signUpView, int i) {
        this.kind = i;
        this.view = signUpView;
    }

    @Override
    public final Object invoke(Object obj) {
        // kind 0 handles a successful response, any other kind handles an error
        switch (this.kind) {
            case 0: {
                GeneralSuccessResponse response = (GeneralSuccessResponse) obj;
                SignUpView view = this.view;
                view.showProgress();
                view.showSignUpSuccess(response);
                return Unit.INSTANCE;
            }
            default: {
                Throwable error = (Throwable) obj;
                SignUpView view = this.view;
                view.showProgress();
                // Only the throwable's message is passed on, and that message can be null when the
                // throwable was built without one.
                view.showErrorToast(error.getMessage());
                return Unit.INSTANCE;
            }
        }
    }
}
