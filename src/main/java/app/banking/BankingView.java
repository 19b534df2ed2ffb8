/*
 * Contract a banking screen implements: calls that show info, errors, titles, bank details and the
 * selected bank, plus getters for session, phone, form values, processing state and navigation
 * listeners.
 */
package app.banking;

import com.melderel.checkout.banking.helper.BankingData;

import java.util.Map;

import util.observable.ListenerList;

public interface BankingView {

    void showInfo(String infoMessage);
    void dismiss();
    BankingData getBankingData();

    String getSessionId();
    String getPhone();
    Map getFormValues();

    void showBankDetails(String bankId, String accountName, String accountNumber);
    void showError(String errorMessage);
    boolean isProcessing();
    void setSelectedBank(String bankName);
    void showTitle(String title);
    ListenerList getNavigator();

}
