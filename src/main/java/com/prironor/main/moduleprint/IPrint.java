package com.prironor.main.moduleprint;

/**
 * A printer driver chosen by InitPrint: print() sends every PrintBean it was built with.
 */
public interface IPrint {
    void print();
}
