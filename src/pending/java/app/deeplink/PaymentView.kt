package app.deeplink

/** The screen a payment deep link reports to. */
interface PaymentView
