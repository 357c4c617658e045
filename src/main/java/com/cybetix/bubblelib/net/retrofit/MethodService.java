/*
 * Parses a service method's annotations for the proxy in Retrofit. That proxy creates one
 * MethodService when its map holds no entry for the method, then calls parseAnnotations on it.
 * parseAnnotations checks each method annotation for POST or GET and visits every annotation on
 * every parameter.
 */
package com.cybetix.bubblelib.net.retrofit;

import com.cybetix.bubblelib.net.retrofit.annotation.GET;
import com.cybetix.bubblelib.net.retrofit.annotation.POST;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class MethodService<T> {


    private List<String> mParameterAnnotations;

    public MethodService() {
        mParameterAnnotations = new ArrayList<>();
    }

    public void parseAnnotations(Method method) {
        method.getClass();
        POST annotation = method.getAnnotation(POST.class);
        for (Annotation methodAnnotation : method.getAnnotations()) {
            if (methodAnnotation instanceof POST) {

            } else if (methodAnnotation instanceof GET) {

            }
        }

        // Holds one array per declared parameter, in order, and the array is empty for a parameter
        // with no annotations.
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        int count = parameterAnnotations.length;
        for (int i = 0; i < count; i++) {
            for (Annotation parameterAnnotation : parameterAnnotations[i]) {

            }
        }
    }
}
