// Stand-in (plain) for RongCloud's CSCustomServiceInfo, the customer-service chat's user details.
package io.rong.imlib.model;

public class CSCustomServiceInfo {
}
