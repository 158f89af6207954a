package app.holders;

/** Common base of the collection markers; holds nothing. */
public abstract class BaseCollection {}
