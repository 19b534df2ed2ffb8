package checkout.presenter

// The checkout screen's presenter, as the screen holds it.
interface PresenterContract
