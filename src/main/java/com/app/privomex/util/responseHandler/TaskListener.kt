package com.app.privomex.util.responseHandler

interface TaskListener<T> {

}
