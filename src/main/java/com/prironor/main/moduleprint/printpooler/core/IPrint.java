package com.prironor.main.moduleprint.printpooler.core;

/**
 * A print job of the new print path: startPrint() picks the printers and queues the jobs.
 */
public interface IPrint {
    void startPrint();
}
