#!/bin/sh
cc -o app main.c
