/*
 * Adds no members to Callback2, so implementations supply only its methods.
 */
package app.deeplink;

import app.common.Callback2;

public interface PaymentListener extends Callback2 {}
