/*
 * Builds a ListProduct from JSON by plain Gson mapping, then sets shopurl from the JSON object by
 * hand.
 */
package com.pellebex.ewhale.config;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.pellebex.pellebex.model.bean.ListProduct;

import java.lang.reflect.Type;

public class ListProductParser implements JsonDeserializer<ListProduct> {
  @Override
  public ListProduct deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
    // A fresh Gson with no adapters registered is used instead of the context, so this
    // deserializer is not called again on the same element.
    ListProduct product = new Gson().fromJson(json, ListProduct.class);
    if (product != null) {
      JsonObject jsonObject = json.getAsJsonObject();
      // The element must be an object with a non-null "shopurl"; a missing key makes get return
      // null and this call throws.
      product.setShopurl(jsonObject.get("shopurl").getAsString());
    }
    return product;
  }
}
