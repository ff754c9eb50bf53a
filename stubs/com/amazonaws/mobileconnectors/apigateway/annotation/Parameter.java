// Stand-in for AWS API Gateway core (com.amazonaws:aws-android-sdk-apigateway-core): where a method
// argument goes in the request ("path", "query" or "header") and under what name.
package com.amazonaws.mobileconnectors.apigateway.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Parameter {
    String name();

    String location();
}
