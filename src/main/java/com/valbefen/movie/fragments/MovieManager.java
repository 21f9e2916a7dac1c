package com.valbefen.movie.fragments;

public class MovieManager {
}
