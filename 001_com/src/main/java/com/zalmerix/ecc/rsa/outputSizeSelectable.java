package com.zalmerix.ecc.rsa;

/**
 * An encoding whose largest input depends on the output length asked.
 *
 */
public interface outputSizeSelectable
{
    int maxIn(int outputLength);
}
