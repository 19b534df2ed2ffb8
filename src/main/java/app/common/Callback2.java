package app.common;

/** Common base of the listener interfaces (banking, payment, settings). */
public interface Callback2 {}
