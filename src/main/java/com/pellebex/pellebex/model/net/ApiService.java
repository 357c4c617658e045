package com.pellebex.pellebex.model.net;

public class ApiService {
    public static class JsonResult {
    }
}
