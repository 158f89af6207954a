package com.lorletix.deviceconfigclient.shared;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The storage cache's content: the params map version it was written for, and its params. */
public class StorageInternalRepresentation implements Serializable {
  private static final long serialVersionUID = 1L;

  public String ParamsMapVersion;
  public List<StorageParam> Params = new ArrayList<>();
}
