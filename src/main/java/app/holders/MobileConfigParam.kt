package app.holders

/** Typed handle of one mobile config parameter: [T] is the value's type, [U] the unit type. */
class MobileConfigParam<T, U>(@JvmField val paramId: Long)
