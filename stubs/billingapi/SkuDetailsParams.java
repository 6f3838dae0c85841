package billingapi;

import java.util.List;

/** Stand-in for Play Billing's SKU details query. */
public class SkuDetailsParams {

    public String skuType;
    public List<String> skuList;
}
