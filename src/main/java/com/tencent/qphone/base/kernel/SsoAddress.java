/*
 * Value type for a server endpoint: protocol, host, port, path, priority and flag. It is built
 * from a config record or parsed from a string. equals and hashCode both compare the toString
 * form, so every field counts toward equality.
 */
package com.tencent.qphone.base.kernel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SsoAddress
{
  public static final Object PROTOCOL_HTTP = "http";
  public static final Object PROTOCOL_SOCKET = "socket";
  private String protocol = "socket";
  private String host;
  private int port;
  public byte priority = 1;

  public byte flag = 0;
  public String path = "";

  public static SsoAddress fromConfig(KQQConfig.SsoAddressConfig config)
  {
    SsoAddress address = new SsoAddress();
    // protocolType 0 means http and 1 means socket; any other value keeps the default "socket".
    if (config.protocolType == 0)
      address.protocol = "http";
    else if (config.protocolType == 1)
      address.protocol = "socket";
    address.host = config.host;
    address.port = config.port;
    address.path = config.path;
    address.priority = config.priority;
    address.flag = config.flag;
    return address;
  }

  // format: protocol://host[:port][#path][:priority][:flag]
  public static SsoAddress parse(String value)
  {
    // The input is lowercased before matching. If the pattern does not match, the defaults are
    // returned: socket, null host, port 0 and empty path.
    value = value.toLowerCase();
    SsoAddress address = new SsoAddress();
    Matcher matcher = Pattern.compile("([a-zA-Z]+)://([a-zA-Z0-9.]+)(:([0-9]+))?(#([0-9_]*))?(:([0-9]+))?(:([0-9]+))?").matcher(value);
    if (matcher.matches())
    {
      if (matcher.group(1) != null)
        address.protocol = matcher.group(1);
      if (matcher.group(2) != null)
        address.host = matcher.group(2);
      if (matcher.group(4) != null)
        address.port = Integer.parseInt(matcher.group(4));
      else
        address.port = 80;
      if (matcher.group(6) != null)
        address.path = matcher.group(6);
      if (matcher.group(8) != null)
        address.priority = Byte.parseByte(matcher.group(8));
      if (matcher.group(10) != null)
        address.flag = Byte.parseByte(matcher.group(10));
    }
    return address;
  }

  public String getProtocol() {
    return this.protocol;
  }

  public void setPort(int port) {
    this.port = port;
  }

  public String getHost() {
    return this.host;
  }

  public void setProtocol(String protocol) {
    this.protocol = protocol;
  }

  public int getPort() {
    return this.port;
  }

  public void setHost(String host) {
    this.host = host;
  }

  @Override
  public boolean equals(Object other)
  {
    if ((other instanceof SsoAddress))
      return ((SsoAddress)other).toString().equals(toString());
    return false;
  }

  @Override
  public int hashCode()
  {
    return toString().hashCode();
  }

  @Override
  public String toString()
  {
    // The port and '#' are always written, so this output matches the parse pattern when the host
    // and path fit its character classes.
    return this.protocol + "://" + this.host + ":" + this.port + "#" + this.path + ":" + this.priority + ":" + this.flag;
  }
}
