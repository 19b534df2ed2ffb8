/*
 * Adds no members to Callback2, so implementations supply only its methods.
 */
package app.banking;

import app.common.Callback2;

public interface BankingListener extends Callback2 {}
