/*
 * Routes splash-screen results to the view by the kind fixed at construction, casting the invoke
 * argument to the type each branch expects. Kind 0 ignores it and opens home, 1 passes a login
 * response, and 3 passes user info, while 2 and any other value treat it as a Throwable.
 */
package splash;

import com.app.foodmandu.model.login.LoginResponseDto;
import com.app.foodmandu.model.response.userinfo.UserInfoResponse;
import com.app.foodmandu.mvpArch.feature.splashScreen.SplashScreenView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SplashCallback implements Function1 {
    public final int kind;
    public final SplashScreenView view;

    public SplashCallback(SplashScreenView splashScreenView, int i) {
        this.kind = i;
        this.view = splashScreenView;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                this.view.showHomeScreen();
                return Unit.INSTANCE;
            case 1: {
                LoginResponseDto dto = (LoginResponseDto) obj;
                this.view.showLoginResult(dto);
                dto.toString();
                return Unit.INSTANCE;
            }
            case 2: {
                Throwable error = (Throwable) obj;
                SplashScreenView splashScreenView = this.view;
                splashScreenView.showProgress();
                // Here the localized message is shown to the user, whereas the default branch only
                // prints the stack trace after showProgress.
                splashScreenView.showErrorMessage(error.getLocalizedMessage());
                return Unit.INSTANCE;
            }
            case 3:
                this.view.showUserInfo((UserInfoResponse) obj);
                return Unit.INSTANCE;
            default: {
                Throwable error = (Throwable) obj;
                this.view.showProgress();
                error.printStackTrace();
                return Unit.INSTANCE;
            }
        }
    }
}
