package com.lorletix.runtimeipc

/**
 * Class that serves as a void type.
 */
@Annotations.Reflect
class Void {
  /**
   * Holds no state; TypeInfo_Void returns one shared instance when reading.
   */
  constructor() {}
}
