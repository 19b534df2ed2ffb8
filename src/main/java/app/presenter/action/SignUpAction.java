/*
 * Handles sign-up screen actions, with the kind set at construction picking the branch on each
 * invoke. Kind 0 asks the host activity to go back; any other kind reads six form fields from the
 * fragment's view binding and passes them to the presenter inside an ApiCallAction run through
 * runIfViewAttached. The invoke argument is unused in both branches.
 */
package app.presenter.action;

import androidx.activity.ComponentActivity;

import com.app.foodmandu.databinding.SignupFragmentBinding;
import com.app.foodmandu.mvpArch.feature.signUp.SignUpFragment;
import com.app.foodmandu.mvpArch.feature.signUp.SignUpPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SignUpAction implements Function1 {
    public final int kind;
    public final SignUpFragment fragment;

    public SignUpAction(SignUpFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // kind 0 navigates back, any other kind submits the sign-up form
        switch (this.kind) {
            case 0:
                // getActivity can return null once the fragment is detached, and the back press is
                // then skipped.
                ComponentActivity activity = this.fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return Unit.INSTANCE;
            default:
                SignUpFragment signUpFragment = this.fragment;
                SignUpPresenter signUpPresenter = (SignUpPresenter) signUpFragment.getPresenter();
                // The binding is read again before each field instead of being held once; when it
                // is null, String.valueOf gets a null object and yields the text "null" for that
                // field.
                SignupFragmentBinding binding = signUpFragment.binding;
                String email = String.valueOf(binding != null ? binding.email.getText() : null);
                binding = signUpFragment.binding;
                String firstName = String.valueOf(binding != null ? binding.firstName.getText() : null);
                binding = signUpFragment.binding;
                String lastName = String.valueOf(binding != null ? binding.lastName.getText() : null);
                binding = signUpFragment.binding;
                String phone = String.valueOf(binding != null ? binding.phone.getText() : null);
                binding = signUpFragment.binding;
                String password = String.valueOf(binding != null ? binding.password.getText() : null);
                binding = signUpFragment.binding;
                String confirmPassword = String.valueOf(binding != null ? binding.confirmPassword.getText() : null);
                // ApiCallAction takes the values as email, password, confirmation, first name,
                // last name, phone, which is not the order they are read above.
                signUpPresenter.runIfViewAttached(new ApiCallAction(email, password, confirmPassword, firstName, lastName, phone, signUpPresenter));
                return Unit.INSTANCE;
        }
    }
}
